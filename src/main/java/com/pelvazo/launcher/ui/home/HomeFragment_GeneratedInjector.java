/*
 * Declares the entry point through which a component injects a HomeFragment's members.
 */
package com.pelvazo.launcher.ui.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
