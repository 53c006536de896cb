/*
 * Lets Dagger obtain a NotificationPanelCollapseManager: get resolves a Context and hands it to
 * ManagerModule.provideNotificationPanelCollapseManager. create builds the factory from the module
 * and provider. A null result from the module is rejected with an exception rather than injected.
 */
package com.pelvazo.launcher.di;

import android.content.Context;

import com.pelvazo.launcher.manager.NotificationPanelCollapseManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for NotificationPanelCollapseManager.
 */
public final class ManagerModule_ProvideNotificationPanelCollapseManagerFactory implements Factory<NotificationPanelCollapseManager> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  public ManagerModule_ProvideNotificationPanelCollapseManagerFactory(ManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationPanelCollapseManager get() {
    return provideNotificationPanelCollapseManager(module, contextProvider.get());
  }

  public static ManagerModule_ProvideNotificationPanelCollapseManagerFactory create(
      ManagerModule module, Provider<Context> contextProvider) {
    return new ManagerModule_ProvideNotificationPanelCollapseManagerFactory(module, contextProvider);
  }

  public static NotificationPanelCollapseManager provideNotificationPanelCollapseManager(
      ManagerModule instance, Context context) {
    // Static so a component can call the module directly with a context it already holds, skipping
    // the factory instance.
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationPanelCollapseManager(context));
  }
}
