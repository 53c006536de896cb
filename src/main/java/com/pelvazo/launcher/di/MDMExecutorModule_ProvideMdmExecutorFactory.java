/*
 * Provides an IMdmExecutor by taking a Context from its provider and passing it to
 * MDMExecutorModule.provideMdmExecutor. get resolves the Context on every call, and the static
 * provideMdmExecutor lets a caller supply a Context directly.
 */
package com.pelvazo.launcher.di;

import android.content.Context;

import com.pelvazo.agent.IMdmExecutor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MDMExecutorModule_ProvideMdmExecutorFactory implements Factory<IMdmExecutor> {
  private final MDMExecutorModule module;

  private final Provider<Context> contextProvider;

  public MDMExecutorModule_ProvideMdmExecutorFactory(MDMExecutorModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IMdmExecutor get() {
    return provideMdmExecutor(module, contextProvider.get());
  }

  public static MDMExecutorModule_ProvideMdmExecutorFactory create(MDMExecutorModule module,
      Provider<Context> contextProvider) {
    return new MDMExecutorModule_ProvideMdmExecutorFactory(module, contextProvider);
  }

  public static IMdmExecutor provideMdmExecutor(MDMExecutorModule instance, Context context) {
    // A null executor from the module is refused here, so anything receiving IMdmExecutor from
    // this factory gets a non-null value.
    return Preconditions.checkNotNullFromProvides(instance.provideMdmExecutor(context));
  }
}
