/*
 * Builds the app-wide Dagger component on first request and injects the application from it at the
 * start of onCreate.
 */
package com.pelvazo.launcher;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base class Hilt generates for PelvazoLauncherApplication: it builds the singleton component on
 * first use and injects the application in onCreate.
 */
public abstract class Hilt_PelvazoLauncherApplication extends Application implements GeneratedComponentManager<Object> {
  /**
   * The lambda runs only when the component is first requested, and it gives the context module
   * this application as its Context.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(() ->
      DaggerPelvazoLauncherApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(this))
          .build());

  @Override
  public void onCreate() {
    ((PelvazoLauncherApplication_GeneratedInjector) generatedComponent()).injectPelvazoLauncherApplication((PelvazoLauncherApplication) this);
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }
}
