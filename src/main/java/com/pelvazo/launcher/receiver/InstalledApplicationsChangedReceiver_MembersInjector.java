/*
 * Fills two fields of an InstalledApplicationsChangedReceiver, appsRepository and
 * packagesRepository, each from its own provider. injectMembers resolves the AppsRepository first
 * and assigns it, then resolves and assigns the PackagesRepository, using one static setter per
 * field so each can also be called on its own.
 */
package com.pelvazo.launcher.receiver;

import com.pelvazo.launcher.data.repo.AppsRepository;
import com.pelvazo.launcher.data.repo.PackagesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InstalledApplicationsChangedReceiver_MembersInjector implements MembersInjector<InstalledApplicationsChangedReceiver> {
  private final Provider<AppsRepository> appsRepositoryProvider;

  private final Provider<PackagesRepository> packagesRepositoryProvider;

  public InstalledApplicationsChangedReceiver_MembersInjector(
      Provider<AppsRepository> appsRepositoryProvider,
      Provider<PackagesRepository> packagesRepositoryProvider) {
    this.appsRepositoryProvider = appsRepositoryProvider;
    this.packagesRepositoryProvider = packagesRepositoryProvider;
  }

  public static MembersInjector<InstalledApplicationsChangedReceiver> create(
      Provider<AppsRepository> appsRepositoryProvider,
      Provider<PackagesRepository> packagesRepositoryProvider) {
    return new InstalledApplicationsChangedReceiver_MembersInjector(appsRepositoryProvider, packagesRepositoryProvider);
  }

  @Override
  public void injectMembers(InstalledApplicationsChangedReceiver instance) {
    // The two fields are set one after the other. If resolving the second provider throws, the
    // receiver is left with only appsRepository filled.
    injectAppsRepository(instance, appsRepositoryProvider.get());
    injectPackagesRepository(instance, packagesRepositoryProvider.get());
  }

  public static void injectAppsRepository(InstalledApplicationsChangedReceiver instance,
      AppsRepository appsRepository) {
    // Assigns the field directly, so appsRepository must be visible within this package.
    instance.appsRepository = appsRepository;
  }

  public static void injectPackagesRepository(InstalledApplicationsChangedReceiver instance,
      PackagesRepository packagesRepository) {
    // Assigns the field directly, so packagesRepository must not be private either.
    instance.packagesRepository = packagesRepository;
  }
}
