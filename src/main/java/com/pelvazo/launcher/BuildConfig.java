package com.pelvazo.launcher;

/**
 * What the Android build writes for each build type; this Maven build makes the release build.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
}
