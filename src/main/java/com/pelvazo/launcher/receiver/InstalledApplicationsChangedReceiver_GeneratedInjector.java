/*
 * Declares the entry point through which an InstalledApplicationsChangedReceiver gets injected.
 */
package com.pelvazo.launcher.receiver;

public interface InstalledApplicationsChangedReceiver_GeneratedInjector {
  void injectInstalledApplicationsChangedReceiver(InstalledApplicationsChangedReceiver receiver);
}
