/*
 * Fills the single permissionManager field of a PermissionsFragment from one javax.inject
 * provider. injectMembers asks the provider for a PermissionManager on every call and passes it to
 * the static setter. That setter can also be used alone to assign the field without a provider.
 */
package com.pelvazo.launcher.ui.admin;

import com.pelvazo.launcher.manager.PermissionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PermissionsFragment_MembersInjector implements MembersInjector<PermissionsFragment> {
  private final Provider<PermissionManager> permissionManagerProvider;

  public PermissionsFragment_MembersInjector(
      Provider<PermissionManager> permissionManagerProvider) {
    this.permissionManagerProvider = permissionManagerProvider;
  }

  public static MembersInjector<PermissionsFragment> create(
      Provider<PermissionManager> permissionManagerProvider) {
    return new PermissionsFragment_MembersInjector(permissionManagerProvider);
  }

  @Override
  public void injectMembers(PermissionsFragment instance) {
    injectPermissionManager(instance, permissionManagerProvider.get());
  }

  public static void injectPermissionManager(PermissionsFragment instance,
      PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }
}
