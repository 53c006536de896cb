/*
 * Supplies the argument-free navigation action from the home screen to the admin settings screen
 * for a NavController.
 */
package com.pelvazo.launcher.ui.home

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.pelvazo.launcher.R

class HomeFragmentDirections private constructor() {
  companion object {
    fun actionHomeFragmentToAdminSettingssFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeFragment_to_adminSettingssFragment)
  }
}
