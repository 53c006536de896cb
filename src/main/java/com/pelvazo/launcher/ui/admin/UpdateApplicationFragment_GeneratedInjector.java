/*
 * Declares one method that takes an UpdateApplicationFragment to inject into.
 */
package com.pelvazo.launcher.ui.admin;

public interface UpdateApplicationFragment_GeneratedInjector {
  void injectUpdateApplicationFragment(UpdateApplicationFragment updateApplicationFragment);
}
