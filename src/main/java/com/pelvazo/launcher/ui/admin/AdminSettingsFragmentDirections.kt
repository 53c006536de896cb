/*
 * Supplies the navigation directions for the three destinations reachable from the admin settings
 * screen. Each factory wraps one action id in an ActionOnlyNavDirections, which carries no
 * arguments.
 */
package com.pelvazo.launcher.ui.admin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelvazo.launcher.R

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class AdminSettingsFragmentDirections private constructor() {
    companion object {
        fun actionAdminSettingsToLockdownSettingsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_adminSettings_to_lockdownSettingsFragment)

        fun actionAdminSettingsToPermissionsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_adminSettings_to_permissionsFragment)

        fun actionAdminSettingsToAllowedApplicationsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_adminSettings_to_allowedApplicationsFragment)
    }
}
