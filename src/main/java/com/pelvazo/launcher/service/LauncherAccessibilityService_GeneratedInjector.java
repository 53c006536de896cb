/*
 * Declares one method that takes a LauncherAccessibilityService to inject into.
 */
package com.pelvazo.launcher.service;

public interface LauncherAccessibilityService_GeneratedInjector {
  void injectLauncherAccessibilityService(LauncherAccessibilityService launcherAccessibilityService);
}
