/*
 * Builds HomeViewModel objects from three repository providers: apps, login and token. get() asks
 * each provider once per call, in that order, and passes the results to newInstance. newInstance
 * calls the constructor with them in the same positions. create is a plain alias for the
 * constructor.
 */
package com.pelvazo.launcher.ui.viewModel;

import com.pelvazo.launcher.data.repo.AppsRepository;
import com.pelvazo.launcher.data.repo.LoginRepository;
import com.pelvazo.launcher.data.repo.TokenRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<AppsRepository> appsRepositoryProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  private final Provider<TokenRepository> tokenRepositoryProvider;

  public HomeViewModel_Factory(Provider<AppsRepository> appsRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<TokenRepository> tokenRepositoryProvider) {
    this.appsRepositoryProvider = appsRepositoryProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.tokenRepositoryProvider = tokenRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // The argument order must match HomeViewModel's constructor, because the types differ and each
    // goes in a fixed slot. Each call returns a new view model.
    return newInstance(appsRepositoryProvider.get(), loginRepositoryProvider.get(), tokenRepositoryProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<AppsRepository> appsRepositoryProvider,
      Provider<LoginRepository> loginRepositoryProvider,
      Provider<TokenRepository> tokenRepositoryProvider) {
    return new HomeViewModel_Factory(appsRepositoryProvider, loginRepositoryProvider, tokenRepositoryProvider);
  }

  /**
   * Allows building the view model directly from repositories already obtained, skipping the
   * providers.
   */
  public static HomeViewModel newInstance(AppsRepository appsRepository,
      LoginRepository loginRepository, TokenRepository tokenRepository) {
    return new HomeViewModel(appsRepository, loginRepository, tokenRepository);
  }
}
