/*
 * Builds the ApiService for injection by passing a Retrofit from retrofitProvider to
 * NetworkModule.provideApiService. get() resolves the Retrofit on each call and defers to the
 * static provideApiService, which rejects a null result. ApiService is also the type that the
 * PackagesRepository factory requests.
 */
package com.pelvazo.launcher.di;

import com.pelvazo.launcher.data.remote.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Dagger factory for ApiService.
 */
public final class NetworkModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiServiceFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return provideApiService(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideApiServiceFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  public static ApiService provideApiService(NetworkModule instance, Retrofit retrofit) {
    // A null from the module throws here rather than reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.provideApiService(retrofit));
  }
}
