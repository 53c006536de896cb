/*
 * Injects MainActivity once its context is available. It also routes default ViewModel creation
 * through Hilt's activity factory, so injected ViewModels can be obtained without a custom
 * factory.
 */
package com.pelvazo.launcher.ui;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base class Hilt generates for MainActivity: it is injected when its context becomes available,
 * inside onCreate before super.onCreate returns.
 */
public abstract class Hilt_MainActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  private final ActivityComponentManager componentManager = new ActivityComponentManager(this);

  Hilt_MainActivity() {
    // The listener fires during onCreate, so MainActivity must call super.onCreate before reading
    // injected fields.
    addOnContextAvailableListener(context ->
        ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity((MainActivity) this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory, which still serves ViewModels that Hilt does not handle.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
