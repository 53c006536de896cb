/*
 * Sets the nfcManager field of an NfcStateReceiver. injectMembers resolves an NFCManager from the
 * held provider and passes it to the static injectNfcManager, which writes the field.
 */
package com.pelvazo.launcher.receiver;

import com.pelvazo.launcher.manager.NFCManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NfcStateReceiver_MembersInjector implements MembersInjector<NfcStateReceiver> {
  private final Provider<NFCManager> nfcManagerProvider;

  public NfcStateReceiver_MembersInjector(Provider<NFCManager> nfcManagerProvider) {
    this.nfcManagerProvider = nfcManagerProvider;
  }

  public static MembersInjector<NfcStateReceiver> create(
      Provider<NFCManager> nfcManagerProvider) {
    return new NfcStateReceiver_MembersInjector(nfcManagerProvider);
  }

  @Override
  public void injectMembers(NfcStateReceiver instance) {
    // Resolved on each injection, so reuse depends on the provider's scoping.
    injectNfcManager(instance, nfcManagerProvider.get());
  }

  public static void injectNfcManager(NfcStateReceiver instance, NFCManager nfcManager) {
    // Direct field assignment, so the field must stay non-private.
    instance.nfcManager = nfcManager;
  }
}
