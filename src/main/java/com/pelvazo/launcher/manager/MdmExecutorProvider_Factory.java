/*
 * Builds MdmExecutorProvider objects for Dagger from a single Context, which is taken from the
 * held provider each time get() runs.
 */
package com.pelvazo.launcher.manager;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MdmExecutorProvider_Factory implements Factory<MdmExecutorProvider> {
  private final Provider<Context> contextProvider;

  public MdmExecutorProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MdmExecutorProvider get() {
    // Each call constructs a new MdmExecutorProvider, and the Context passed in is whatever the
    // provider returns at that moment.
    return newInstance(contextProvider.get());
  }

  public static MdmExecutorProvider_Factory create(Provider<Context> contextProvider) {
    return new MdmExecutorProvider_Factory(contextProvider);
  }

  public static MdmExecutorProvider newInstance(Context context) {
    return new MdmExecutorProvider(context);
  }
}
