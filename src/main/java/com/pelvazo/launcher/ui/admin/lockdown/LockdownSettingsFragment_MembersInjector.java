/*
 * Fills a LockdownSettingsFragment's permissionManager and mdmExecutorProvider fields from two
 * javax.inject providers held since construction. injectMembers asks each provider for an
 * instance, permission manager first, and passes it to the matching static setter. The static
 * setters can also be called directly with ready-made instances, bypassing the providers. create
 * only forwards to the constructor.
 */
package com.pelvazo.launcher.ui.admin.lockdown;

import com.pelvazo.launcher.manager.MdmExecutorProvider;
import com.pelvazo.launcher.manager.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LockdownSettingsFragment_MembersInjector implements MembersInjector<LockdownSettingsFragment> {
  private final Provider<PermissionManager> permissionManagerProvider;

  private final Provider<MdmExecutorProvider> mdmExecutorProvider;

  public LockdownSettingsFragment_MembersInjector(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<MdmExecutorProvider> mdmExecutorProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
    this.mdmExecutorProvider = mdmExecutorProvider;
  }

  public static MembersInjector<LockdownSettingsFragment> create(
      Provider<PermissionManager> permissionManagerProvider,
      Provider<MdmExecutorProvider> mdmExecutorProvider) {
    return new LockdownSettingsFragment_MembersInjector(permissionManagerProvider, mdmExecutorProvider);
  }

  @Override
  public void injectMembers(LockdownSettingsFragment instance) {
    // Each call asks the provider again, so whether fragments share one object or get fresh ones
    // is decided by the provider, not here.
    injectPermissionManager(instance, permissionManagerProvider.get());
    injectMdmExecutorProvider(instance, mdmExecutorProvider.get());
  }

  public static void injectPermissionManager(LockdownSettingsFragment instance,
      PermissionManager permissionManager) {
    // Plain field assignment from another class, so the fragment's field must stay non-private and
    // within this package's reach.
    instance.permissionManager = permissionManager;
  }

  public static void injectMdmExecutorProvider(LockdownSettingsFragment instance,
      MdmExecutorProvider mdmExecutorProvider) {
    instance.mdmExecutorProvider = mdmExecutorProvider;
  }
}
