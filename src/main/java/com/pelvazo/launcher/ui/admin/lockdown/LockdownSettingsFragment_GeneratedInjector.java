/*
 * Declares the entry point through which a component injects a LockdownSettingsFragment's members.
 */
package com.pelvazo.launcher.ui.admin.lockdown;

public interface LockdownSettingsFragment_GeneratedInjector {
  void injectLockdownSettingsFragment(LockdownSettingsFragment lockdownSettingsFragment);
}
