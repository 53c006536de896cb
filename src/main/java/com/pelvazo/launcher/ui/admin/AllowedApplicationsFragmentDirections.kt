/*
 * Supplies the argument-free navigation action from the app list to the update screen; the private
 * constructor leaves only the companion factory.
 */
package com.pelvazo.launcher.ui.admin

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.pelvazo.launcher.R

class AllowedApplicationsFragmentDirections private constructor() {
  companion object {
    fun actionAllowedApplicationsToUpdateApplicationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_allowedApplications_to_updateApplicationFragment)
  }
}
