/*
 * Fills the mdmExecutorProvider field of an UpdateApplicationFragment from a javax.inject provider
 * of MdmExecutorProvider. Each injectMembers call asks the provider once and hands the result to
 * the static setter. A null fragment throws NullPointerException only after that request has
 * already run.
 */
package com.pelvazo.launcher.ui.admin;

import com.pelvazo.launcher.manager.MdmExecutorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UpdateApplicationFragment_MembersInjector implements MembersInjector<UpdateApplicationFragment> {
  private final Provider<MdmExecutorProvider> mdmExecutorProvider;

  public UpdateApplicationFragment_MembersInjector(
      Provider<MdmExecutorProvider> mdmExecutorProvider) {
    this.mdmExecutorProvider = mdmExecutorProvider;
  }

  public static MembersInjector<UpdateApplicationFragment> create(
      Provider<MdmExecutorProvider> mdmExecutorProvider) {
    return new UpdateApplicationFragment_MembersInjector(mdmExecutorProvider);
  }

  @Override
  public void injectMembers(UpdateApplicationFragment instance) {
    injectMdmExecutorProvider(instance, mdmExecutorProvider.get());
  }

  public static void injectMdmExecutorProvider(UpdateApplicationFragment instance,
      MdmExecutorProvider mdmExecutorProvider) {
    instance.mdmExecutorProvider = mdmExecutorProvider;
  }
}
