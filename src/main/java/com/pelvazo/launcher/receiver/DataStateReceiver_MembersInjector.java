/*
 * Sets the dataManager field of a DataStateReceiver. injectMembers resolves a DataManager from the
 * held provider and passes it to the static injectDataManager for assignment.
 */
package com.pelvazo.launcher.receiver;

import com.pelvazo.launcher.manager.DataManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataStateReceiver_MembersInjector implements MembersInjector<DataStateReceiver> {
  private final Provider<DataManager> dataManagerProvider;

  public DataStateReceiver_MembersInjector(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  public static MembersInjector<DataStateReceiver> create(
      Provider<DataManager> dataManagerProvider) {
    return new DataStateReceiver_MembersInjector(dataManagerProvider);
  }

  @Override
  public void injectMembers(DataStateReceiver instance) {
    // Resolved fresh on each injection, so sharing depends on how the provider is scoped.
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static void injectDataManager(DataStateReceiver instance, DataManager dataManager) {
    // Writes the field directly, so it must stay non-private.
    instance.dataManager = dataManager;
  }
}
