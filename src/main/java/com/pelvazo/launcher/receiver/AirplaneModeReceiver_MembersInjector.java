/*
 * Fills the airplaneModeManager field of an AirplaneModeReceiver for Dagger. injectMembers takes
 * one AirplaneModeManager from the held provider and hands it to the static
 * injectAirplaneModeManager, which writes the field directly.
 */
package com.pelvazo.launcher.receiver;

import com.pelvazo.launcher.manager.AirplaneModeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AirplaneModeReceiver_MembersInjector implements MembersInjector<AirplaneModeReceiver> {
  private final Provider<AirplaneModeManager> airplaneModeManagerProvider;

  public AirplaneModeReceiver_MembersInjector(
      Provider<AirplaneModeManager> airplaneModeManagerProvider) {
    this.airplaneModeManagerProvider = airplaneModeManagerProvider;
  }

  public static MembersInjector<AirplaneModeReceiver> create(
      Provider<AirplaneModeManager> airplaneModeManagerProvider) {
    return new AirplaneModeReceiver_MembersInjector(airplaneModeManagerProvider);
  }

  @Override
  public void injectMembers(AirplaneModeReceiver instance) {
    // The provider is queried on every injection, so each receiver instance gets whatever manager
    // the provider returns at that time.
    injectAirplaneModeManager(instance, airplaneModeManagerProvider.get());
  }

  public static void injectAirplaneModeManager(AirplaneModeReceiver instance,
      AirplaneModeManager airplaneModeManager) {
    // Direct field assignment needs the receiver's field to be reachable from this package, which
    // means it cannot be private.
    instance.airplaneModeManager = airplaneModeManager;
  }
}
