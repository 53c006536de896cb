/*
 * Declares one method that takes an AllowedApplicationsFragment to inject into.
 */
package com.pelvazo.launcher.ui.admin;

public interface AllowedApplicationsFragment_GeneratedInjector {
  void injectAllowedApplicationsFragment(AllowedApplicationsFragment allowedApplicationsFragment);
}
