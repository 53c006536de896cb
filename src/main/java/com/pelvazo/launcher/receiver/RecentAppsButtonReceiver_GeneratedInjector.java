/*
 * Declares the entry point through which a RecentAppsButtonReceiver gets injected.
 */
package com.pelvazo.launcher.receiver;

public interface RecentAppsButtonReceiver_GeneratedInjector {
  void injectRecentAppsButtonReceiver(RecentAppsButtonReceiver receiver);
}
