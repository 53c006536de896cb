/*
 * Builds a PermissionManager for injection by passing the Context from contextProvider to
 * ManagerModule.providePermissionManager. get() fetches the Context and hands off to the static
 * providePermissionManager. Callers that already hold a module and a Context can use that static
 * method directly. create() only wraps the constructor.
 */
package com.pelvazo.launcher.di;

import android.content.Context;

import com.pelvazo.launcher.manager.PermissionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for PermissionManager.
 */
public final class ManagerModule_ProvidePermissionManagerFactory implements Factory<PermissionManager> {
  private final ManagerModule module;

  private final Provider<Context> contextProvider;

  public ManagerModule_ProvidePermissionManagerFactory(ManagerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionManager get() {
    return providePermissionManager(module, contextProvider.get());
  }

  public static ManagerModule_ProvidePermissionManagerFactory create(ManagerModule module,
      Provider<Context> contextProvider) {
    return new ManagerModule_ProvidePermissionManagerFactory(module, contextProvider);
  }

  public static PermissionManager providePermissionManager(ManagerModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // caller receives a null PermissionManager.
    return Preconditions.checkNotNullFromProvides(instance.providePermissionManager(context));
  }
}
