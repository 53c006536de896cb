/*
 * Fills three dependency fields of a LauncherAccessibilityService from three javax.inject
 * providers held in final fields. A caller builds the injector through the constructor or create,
 * then calls injectMembers for each service instance. That call asks each provider for a value and
 * hands it to the matching static setter, which writes the field directly. The static setters also
 * work alone, so one field can be assigned without any provider.
 */
package com.pelvazo.launcher.service;

import com.pelvazo.launcher.data.repo.AppsRepository;
import com.pelvazo.launcher.data.repo.LockdownSettingsRepository;
import com.pelvazo.launcher.manager.MdmExecutorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LauncherAccessibilityService_MembersInjector implements MembersInjector<LauncherAccessibilityService> {
  private final Provider<LockdownSettingsRepository> lockdownSettingsRepositoryProvider;

  private final Provider<AppsRepository> appsRepositoryProvider;

  private final Provider<MdmExecutorProvider> mdmExecutorProvider;

  public LauncherAccessibilityService_MembersInjector(
      Provider<LockdownSettingsRepository> lockdownSettingsRepositoryProvider,
      Provider<AppsRepository> appsRepositoryProvider,
      Provider<MdmExecutorProvider> mdmExecutorProvider) {
    this.lockdownSettingsRepositoryProvider = lockdownSettingsRepositoryProvider;
    this.appsRepositoryProvider = appsRepositoryProvider;
    this.mdmExecutorProvider = mdmExecutorProvider;
  }

  public static MembersInjector<LauncherAccessibilityService> create(
      Provider<LockdownSettingsRepository> lockdownSettingsRepositoryProvider,
      Provider<AppsRepository> appsRepositoryProvider,
      Provider<MdmExecutorProvider> mdmExecutorProvider) {
    return new LauncherAccessibilityService_MembersInjector(lockdownSettingsRepositoryProvider, appsRepositoryProvider, mdmExecutorProvider);
  }

  /**
   * Each provider's get runs just before its own assignment, in field order, so if a get throws,
   * the earlier fields stay set and the later ones stay untouched. A null instance fails with
   * NullPointerException at the first assignment, after the first get has already run.
   */
  @Override
  public void injectMembers(LauncherAccessibilityService instance) {
    injectLockdownSettingsRepository(instance, lockdownSettingsRepositoryProvider.get());
    injectAppsRepository(instance, appsRepositoryProvider.get());
    injectMdmExecutorProvider(instance, mdmExecutorProvider.get());
  }

  public static void injectLockdownSettingsRepository(LauncherAccessibilityService instance,
      LockdownSettingsRepository lockdownSettingsRepository) {
    instance.lockdownSettingsRepository = lockdownSettingsRepository;
  }

  public static void injectAppsRepository(LauncherAccessibilityService instance,
      AppsRepository appsRepository) {
    instance.appsRepository = appsRepository;
  }

  public static void injectMdmExecutorProvider(LauncherAccessibilityService instance,
      MdmExecutorProvider mdmExecutorProvider) {
    instance.mdmExecutorProvider = mdmExecutorProvider;
  }
}
