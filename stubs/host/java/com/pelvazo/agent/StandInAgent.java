package com.pelvazo.agent;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the MDM agent app: a plain in-process IMdmExecutor that reports the IMEI it was
 * given and keeps what the launcher tells it, for a run to read back. A switch never set is null.
 */
public class StandInAgent extends IMdmExecutor.Stub {
  public volatile String imei;
  public volatile Boolean nfc;
  public volatile Boolean gps;
  public volatile Boolean data;
  public volatile String dataText;
  public volatile Boolean airplaneMode;
  public volatile String apn;
  public volatile String apnName;
  public final AtomicInteger powerDialogsClosed = new AtomicInteger();

  public StandInAgent(String imei) {
    this.imei = imei;
  }

  @Override
  public String getImei() {
    return imei;
  }

  @Override
  public void writeApn(String apn, String apnName) {
    this.apn = apn;
    this.apnName = apnName;
  }

  @Override
  public void setAirplaneModeEnabled(boolean enabled) {
    airplaneMode = enabled;
  }

  @Override
  public void setDataEnabled(boolean enabled, String text) {
    data = enabled;
    dataText = text;
  }

  @Override
  public void setGpsEnabled(boolean enabled) {
    gps = enabled;
  }

  @Override
  public void setNfcEnabled(boolean enabled) {
    nfc = enabled;
  }

  @Override
  public void closePowerDialogs() {
    powerDialogsClosed.incrementAndGet();
  }
}
