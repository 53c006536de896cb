/*
 * Injects RecentAppsButtonReceiver's fields on the first onReceive that completes injection; later
 * calls only read the flag.
 */
package com.pelvazo.launcher.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/**
 * Base class Hilt generates for RecentAppsButtonReceiver: the first onReceive injects it from the application's
 * component.
 */
public abstract class Hilt_RecentAppsButtonReceiver extends BroadcastReceiver {
  /**
   * volatile makes a true written under the lock visible to the unlocked check on other threads.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((RecentAppsButtonReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectRecentAppsButtonReceiver((RecentAppsButtonReceiver) this);
          injected = true;
        }
      }
    }
  }
}
