/*
 * Builds a PackagesRepository for injection from five dependencies: a Context, a HomeScreenAppDao,
 * an AppDao, the ApiService and an MdmExecutorProvider. get() resolves every provider when called
 * and passes the values in that fixed order to the static providePackagesRepository. That method
 * calls RepositoryModule and rejects a null result. Its parameters follow the module's parameter
 * order, so adding or reordering a module parameter means changing the fields, the constructor,
 * create(), get() and this method together.
 */
package com.pelvazo.launcher.di;

import android.content.Context;

import com.pelvazo.launcher.data.db.dao.AppDao;
import com.pelvazo.launcher.data.db.dao.HomeScreenAppDao;
import com.pelvazo.launcher.data.remote.ApiService;
import com.pelvazo.launcher.data.repo.PackagesRepository;
import com.pelvazo.launcher.manager.MdmExecutorProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for PackagesRepository.
 */
public final class RepositoryModule_ProvidePackagesRepositoryFactory implements Factory<PackagesRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<HomeScreenAppDao> homeScreenAppDaoProvider;

  private final Provider<AppDao> appDaoProvider;

  /**
   * The same ApiService type that NetworkModule_ProvideApiServiceFactory builds from Retrofit.
   */
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<MdmExecutorProvider> mdmExecutorProvider;

  public RepositoryModule_ProvidePackagesRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<HomeScreenAppDao> homeScreenAppDaoProvider,
      Provider<AppDao> appDaoProvider, Provider<ApiService> apiServiceProvider,
      Provider<MdmExecutorProvider> mdmExecutorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.homeScreenAppDaoProvider = homeScreenAppDaoProvider;
    this.appDaoProvider = appDaoProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.mdmExecutorProvider = mdmExecutorProvider;
  }

  @Override
  public PackagesRepository get() {
    // Providers resolve left to right, so a failure in an earlier dependency stops the later ones
    // from being built.
    return providePackagesRepository(module, contextProvider.get(), homeScreenAppDaoProvider.get(), appDaoProvider.get(), apiServiceProvider.get(), mdmExecutorProvider.get());
  }

  public static RepositoryModule_ProvidePackagesRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider, Provider<HomeScreenAppDao> homeScreenAppDaoProvider,
      Provider<AppDao> appDaoProvider, Provider<ApiService> apiServiceProvider,
      Provider<MdmExecutorProvider> mdmExecutorProvider) {
    return new RepositoryModule_ProvidePackagesRepositoryFactory(module, contextProvider, homeScreenAppDaoProvider, appDaoProvider, apiServiceProvider, mdmExecutorProvider);
  }

  public static PackagesRepository providePackagesRepository(RepositoryModule instance,
      Context context, HomeScreenAppDao homeScreenAppDao, AppDao appDao, ApiService apiService,
      MdmExecutorProvider mdmExecutorProvider) {
    // A null repository from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePackagesRepository(context, homeScreenAppDao, appDao, apiService, mdmExecutorProvider));
  }
}
