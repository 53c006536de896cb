/*
 * Declares the entry point through which a component injects a LoginDialog's members.
 */
package com.pelvazo.launcher.ui.home;

public interface LoginDialog_GeneratedInjector {
  void injectLoginDialog(LoginDialog loginDialog);
}
