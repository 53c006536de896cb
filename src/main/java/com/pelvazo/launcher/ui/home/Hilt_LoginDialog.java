/*
 * Supplies the LoginDialog DialogFragment with its dependencies and with a context tied to its
 * Hilt component. After the base DialogFragment attaches, the host context is wrapped once and the
 * dialog is injected through the component the manager resolves. getContext hands out that cached
 * wrapper, and onGetLayoutInflater wraps each inflater. The default view-model factory is passed
 * to Hilt as the fallback.
 */
package com.pelvazo.launcher.ui.home;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base class Hilt generates for LoginDialog: injects it in onAttach from the activity's component and
 * gives it a context and inflater that Hilt views can inject from.
 */
public abstract class Hilt_LoginDialog extends DialogFragment implements GeneratedComponentManager<Object> {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private final FragmentComponentManager componentManager = new FragmentComponentManager(this);

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    ((LoginDialog_GeneratedInjector) generatedComponent()).injectLoginDialog((LoginDialog) this);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read from the unwrapped context at the same moment as the wrapper is built. It is never
      // read again, because the null check skips every later call.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the DialogFragment's own default factory so Hilt can supply view models, with that
    // factory kept as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
