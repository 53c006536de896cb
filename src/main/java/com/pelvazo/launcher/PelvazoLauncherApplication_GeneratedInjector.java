/*
 * Single-method contract through which the application object has its fields injected; SingletonC
 * implements it.
 */
package com.pelvazo.launcher;

public interface PelvazoLauncherApplication_GeneratedInjector {
  void injectPelvazoLauncherApplication(PelvazoLauncherApplication application);
}
