/*
 * Supplies a LoginDialog with its tokenRepository, mdmExecutorProvider and loginRepository fields.
 * The three providers are captured at construction. injectMembers then reads them in that fixed
 * order and passes each result to a static setter that assigns the field. Callers holding the
 * objects already may use the setters directly. create is an alias of the constructor.
 */
package com.pelvazo.launcher.ui.home;

import com.pelvazo.launcher.data.repo.LoginRepository;
import com.pelvazo.launcher.data.repo.TokenRepository;
import com.pelvazo.launcher.manager.MdmExecutorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginDialog_MembersInjector implements MembersInjector<LoginDialog> {
  private final Provider<TokenRepository> tokenRepositoryProvider;

  private final Provider<MdmExecutorProvider> mdmExecutorProvider;

  private final Provider<LoginRepository> loginRepositoryProvider;

  public LoginDialog_MembersInjector(Provider<TokenRepository> tokenRepositoryProvider,
      Provider<MdmExecutorProvider> mdmExecutorProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    this.tokenRepositoryProvider = tokenRepositoryProvider;
    this.mdmExecutorProvider = mdmExecutorProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  public static MembersInjector<LoginDialog> create(
      Provider<TokenRepository> tokenRepositoryProvider,
      Provider<MdmExecutorProvider> mdmExecutorProvider,
      Provider<LoginRepository> loginRepositoryProvider) {
    return new LoginDialog_MembersInjector(tokenRepositoryProvider, mdmExecutorProvider, loginRepositoryProvider);
  }

  @Override
  public void injectMembers(LoginDialog instance) {
    // Order of the three gets: token repository, executor provider, login repository; if a later
    // provider throws, the earlier fields stay assigned.
    injectTokenRepository(instance, tokenRepositoryProvider.get());
    injectMdmExecutorProvider(instance, mdmExecutorProvider.get());
    injectLoginRepository(instance, loginRepositoryProvider.get());
  }

  public static void injectTokenRepository(LoginDialog instance,
      TokenRepository tokenRepository) {
    // Direct field write, so the dialog's field cannot be private; no null check is done here.
    instance.tokenRepository = tokenRepository;
  }

  public static void injectMdmExecutorProvider(LoginDialog instance,
      MdmExecutorProvider mdmExecutorProvider) {
    // Same assignment pattern as the other setters; the value is stored as given.
    instance.mdmExecutorProvider = mdmExecutorProvider;
  }

  public static void injectLoginRepository(LoginDialog instance,
      LoginRepository loginRepository) {
    // Stores the login repository reference as given, with no copy.
    instance.loginRepository = loginRepository;
  }
}
