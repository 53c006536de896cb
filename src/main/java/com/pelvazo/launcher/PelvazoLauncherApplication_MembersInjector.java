/*
 * Injects the application object's SocketClient field by asking a Provider for an instance each
 * time injectMembers runs. The constructor and create only store that provider.
 */
package com.pelvazo.launcher;

import com.pelvazo.launcher.utils.SocketClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PelvazoLauncherApplication_MembersInjector implements MembersInjector<PelvazoLauncherApplication> {
  private final Provider<SocketClient> socketClientProvider;

  public PelvazoLauncherApplication_MembersInjector(Provider<SocketClient> socketClientProvider) {
    this.socketClientProvider = socketClientProvider;
  }

  public static MembersInjector<PelvazoLauncherApplication> create(
      Provider<SocketClient> socketClientProvider) {
    return new PelvazoLauncherApplication_MembersInjector(socketClientProvider);
  }

  @Override
  public void injectMembers(PelvazoLauncherApplication instance) {
    // The scope of the SocketClient binding decides whether this call returns a shared instance or
    // a new one.
    injectSocketClient(instance, socketClientProvider.get());
  }

  public static void injectSocketClient(PelvazoLauncherApplication instance,
      SocketClient socketClient) {
    // This assigns the field directly, so socketClient must stay non-private in
    // PelvazoLauncherApplication.
    instance.socketClient = socketClient;
  }
}
