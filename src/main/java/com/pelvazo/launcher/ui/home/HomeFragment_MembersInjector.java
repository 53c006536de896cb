/*
 * Fills a HomeFragment's mdmExecutorProvider and socketClient fields from two providers fixed at
 * construction. injectMembers gets one object from each provider and hands it to the matching
 * static setter, which writes the field directly. The setters can also be used alone with prebuilt
 * objects. create merely wraps the constructor.
 */
package com.pelvazo.launcher.ui.home;

import com.pelvazo.launcher.manager.MdmExecutorProvider;
import com.pelvazo.launcher.utils.SocketClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<MdmExecutorProvider> mdmExecutorProvider;

  private final Provider<SocketClient> socketClientProvider;

  public HomeFragment_MembersInjector(Provider<MdmExecutorProvider> mdmExecutorProvider,
      Provider<SocketClient> socketClientProvider) {
    this.mdmExecutorProvider = mdmExecutorProvider;
    this.socketClientProvider = socketClientProvider;
  }

  public static MembersInjector<HomeFragment> create(
      Provider<MdmExecutorProvider> mdmExecutorProvider,
      Provider<SocketClient> socketClientProvider) {
    return new HomeFragment_MembersInjector(mdmExecutorProvider, socketClientProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    injectMdmExecutorProvider(instance, mdmExecutorProvider.get());
    // The socket client is obtained after the executor provider, so a failing SocketClient
    // provider leaves the executor field already set.
    injectSocketClient(instance, socketClientProvider.get());
  }

  public static void injectMdmExecutorProvider(HomeFragment instance,
      MdmExecutorProvider mdmExecutorProvider) {
    instance.mdmExecutorProvider = mdmExecutorProvider;
  }

  public static void injectSocketClient(HomeFragment instance, SocketClient socketClient) {
    // Requires HomeFragment.socketClient to be accessible from this package, since it is assigned
    // directly.
    instance.socketClient = socketClient;
  }
}
