/*
 * Injects LauncherAccessibilityService's fields from a service-scoped component when the service
 * is created, and exposes that component through generatedComponent.
 */
package com.pelvazo.launcher.service;

import android.accessibilityservice.AccessibilityService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base class Hilt generates for LauncherAccessibilityService: it is injected in onCreate.
 */
public abstract class Hilt_LauncherAccessibilityService extends AccessibilityService implements GeneratedComponentManager<Object> {
  /**
   * Holds the component that generatedComponent returns for this service.
   */
  private final ServiceComponentManager componentManager = new ServiceComponentManager(this);

  @Override
  public void onCreate() {
    ((LauncherAccessibilityService_GeneratedInjector) generatedComponent()).injectLauncherAccessibilityService((LauncherAccessibilityService) this);
    // Injection comes before super.onCreate, so injected fields are already set when the
    // platform's onCreate work runs.
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }
}
