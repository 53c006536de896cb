/*
 * Sets the gpsManager field of a GPSStateReceiver. injectMembers resolves a GPSManager from the
 * held provider and delegates the assignment to the static injectGpsManager.
 */
package com.pelvazo.launcher.receiver;

import com.pelvazo.launcher.manager.GPSManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GPSStateReceiver_MembersInjector implements MembersInjector<GPSStateReceiver> {
  private final Provider<GPSManager> gpsManagerProvider;

  public GPSStateReceiver_MembersInjector(Provider<GPSManager> gpsManagerProvider) {
    this.gpsManagerProvider = gpsManagerProvider;
  }

  public static MembersInjector<GPSStateReceiver> create(Provider<GPSManager> gpsManagerProvider) {
    return new GPSStateReceiver_MembersInjector(gpsManagerProvider);
  }

  @Override
  public void injectMembers(GPSStateReceiver instance) {
    // The provider is asked again on every injection.
    injectGpsManager(instance, gpsManagerProvider.get());
  }

  public static void injectGpsManager(GPSStateReceiver instance, GPSManager gpsManager) {
    // Direct field write, so the receiver's field must not be private.
    instance.gpsManager = gpsManager;
  }
}
