/*
 * Fills the recentAppsManager field of a RecentAppsButtonReceiver. injectMembers takes a
 * RecentAppsManager from the held provider and hands it to the static injectRecentAppsManager,
 * which assigns the field.
 */
package com.pelvazo.launcher.receiver;

import com.pelvazo.launcher.manager.RecentAppsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecentAppsButtonReceiver_MembersInjector implements MembersInjector<RecentAppsButtonReceiver> {
  private final Provider<RecentAppsManager> recentAppsManagerProvider;

  public RecentAppsButtonReceiver_MembersInjector(
      Provider<RecentAppsManager> recentAppsManagerProvider) {
    this.recentAppsManagerProvider = recentAppsManagerProvider;
  }

  public static MembersInjector<RecentAppsButtonReceiver> create(
      Provider<RecentAppsManager> recentAppsManagerProvider) {
    return new RecentAppsButtonReceiver_MembersInjector(recentAppsManagerProvider);
  }

  @Override
  public void injectMembers(RecentAppsButtonReceiver instance) {
    // The provider is queried on every injection, so each receiver instance gets whatever manager
    // the provider returns at that time.
    injectRecentAppsManager(instance, recentAppsManagerProvider.get());
  }

  public static void injectRecentAppsManager(RecentAppsButtonReceiver instance,
      RecentAppsManager recentAppsManager) {
    // Writes the field directly, which requires recentAppsManager to be reachable from this
    // package and not private.
    instance.recentAppsManager = recentAppsManager;
  }
}
