/*
 * Fills the volumeRangeManager field of a VolumeChangeReceiver. injectMembers resolves a
 * VolumeRangeManager from the held provider and passes it to the static injectVolumeRangeManager,
 * which assigns the field.
 */
package com.pelvazo.launcher.receiver;

import com.pelvazo.launcher.manager.VolumeRangeManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VolumeChangeReceiver_MembersInjector implements MembersInjector<VolumeChangeReceiver> {
  private final Provider<VolumeRangeManager> volumeRangeManagerProvider;

  public VolumeChangeReceiver_MembersInjector(
      Provider<VolumeRangeManager> volumeRangeManagerProvider) {
    this.volumeRangeManagerProvider = volumeRangeManagerProvider;
  }

  public static MembersInjector<VolumeChangeReceiver> create(
      Provider<VolumeRangeManager> volumeRangeManagerProvider) {
    return new VolumeChangeReceiver_MembersInjector(volumeRangeManagerProvider);
  }

  @Override
  public void injectMembers(VolumeChangeReceiver instance) {
    // Resolved anew on each injection, so whether receivers share one manager depends on how the
    // provider is scoped.
    injectVolumeRangeManager(instance, volumeRangeManagerProvider.get());
  }

  public static void injectVolumeRangeManager(VolumeChangeReceiver instance,
      VolumeRangeManager volumeRangeManager) {
    // Writes the field directly, which requires volumeRangeManager to be reachable from this
    // package and not private.
    instance.volumeRangeManager = volumeRangeManager;
  }
}
