/*
 * Internal string labels for two kinds of action, visible only within this module.
 */
package com.pelvazo.launcher.usecase

internal object ActionTypes {
    const val LAUNCHER_APP = "Launcher app"
    const val LOCKDOWN_SETTING = "Lockdown setting"
}
