package com.pelvazo.agent;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

/**
 * The host's part under Robolectric: makes a stand-in agent the service that the launcher's
 * Intent("MdmExecutor") in the agent's package binds to. The connection is delivered inside
 * bindService on the calling thread, so a caller waiting for it on a background thread while the
 * main looper is paused gets it too.
 */
public final class AgentHost {
  public static final ComponentName SERVICE =
      new ComponentName("com.pelvazo.agent", "com.pelvazo.agent.MdmExecutorService");

  private AgentHost() {}

  public static StandInAgent register(Application app, String imei) {
    StandInAgent agent = new StandInAgent(imei);
    ShadowApplication shadow = Shadows.shadowOf(app);
    shadow.setComponentNameAndServiceForBindServiceForIntent(
        new Intent("MdmExecutor").setPackage("com.pelvazo.agent"), SERVICE, agent);
    shadow.setBindServiceCallsOnServiceConnectedDirectly(true);
    return agent;
  }
}
