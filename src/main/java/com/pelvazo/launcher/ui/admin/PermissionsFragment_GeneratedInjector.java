/*
 * Declares one method that takes a PermissionsFragment to inject into.
 */
package com.pelvazo.launcher.ui.admin;

public interface PermissionsFragment_GeneratedInjector {
  void injectPermissionsFragment(PermissionsFragment permissionsFragment);
}
