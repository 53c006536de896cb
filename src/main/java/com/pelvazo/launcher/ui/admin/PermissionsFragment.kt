/*
 * Shows a settings screen of checkboxes for location, accessibility service, system-settings
 * modification and Do Not Disturb access, keeping each box in step with a flag stored through
 * PermissionsViewModel. A user tap on a box starts the matching request, either a runtime
 * permission dialog through an activity result launcher or a call into PermissionManager, and
 * results are written back to the view model. The view model's LiveData then drives each checkbox.
 * onViewCreated wires listeners and seeds flags first, then attaches observers, then seeds the
 * location flag from the current grant state.
 */
package com.pelvazo.launcher.ui.admin

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.pelvazo.launcher.R
import com.pelvazo.launcher.databinding.FragmentPermissionsBinding
import com.pelvazo.launcher.manager.PermissionManager
import com.pelvazo.launcher.ui.viewModel.PermissionsViewModel
import com.pelvazo.launcher.utils.makeStatusBarTransparent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PermissionsFragment : Hilt_PermissionsFragment() {

    private var _binding: FragmentPermissionsBinding? = null
    private lateinit var navController: NavController
    val viewModel: PermissionsViewModel by viewModels()
    @Inject lateinit var permissionManager: PermissionManager

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment starts. Fine location is tested first, but both granted branches save
     * the same value. A denied or dismissed dialog leaves both entries false or absent, so the
     * else branch saves false.
     */
    private val permissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            when {
                permissions[Manifest.permission.ACCESS_FINE_LOCATION] == true -> {
                    viewModel.saveAllowLocationPermission(true)
                }

                permissions[Manifest.permission.ACCESS_COARSE_LOCATION] == true -> {
                    viewModel.saveAllowLocationPermission(true)
                }

                else -> {
                    viewModel.saveAllowLocationPermission(false)
                }
            }
        }

    /**
     * Only RESULT_OK saves true; any other code, including a cancel, saves false.
     */
    private val requestDeviceAdminActivation =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.saveAllowDeviceAdmin(true)
            } else {
                viewModel.saveAllowDeviceAdmin(false)
            }
        }

    /**
     * The !! throws if this is called while _binding is null, such as before onCreateView.
     */
    private fun getBinding(): FragmentPermissionsBinding {
        return _binding!!
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPermissionsBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.makeStatusBarTransparent(false)
        initUI()
        observeSettings()
        checkPermissions()
    }

    private fun initUI() {
        val toolBar = getBinding().toolbar

        // The cast throws if the host activity has no NavHostFragment under this id, since neither
        // null nor another fragment type can be cast.
        navController = (activity?.supportFragmentManager?.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

        // The graph's start destination counts as top level, so it shows no up arrow. With no
        // openable layout there is no drawer toggle, and the fallback reports up navigation as
        // unhandled.
        val appBarConfiguration = AppBarConfiguration
            .Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        toolBar.setupWithNavController(navController, appBarConfiguration)

        getBinding().allowLocationPermissionCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            if(buttonView.isPressed) {
                if (isChecked) {
                    requestPermission(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                        )
                    )
                }
            }
        }

        getBinding().allowAccessibilityPermissionCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            if(buttonView.isPressed) {
                // Fires on any user tap, whether it checked or unchecked the box.
                permissionManager.startAccessibilityService()
            }
        }

        // Only true is saved here; a disabled service is shown unchecked by the observer's own
        // check instead.
        if (permissionManager.isAccessibilityServiceEnabled()) {
            viewModel.saveAllowAccessibilityServicePermission(true)
        }

        getBinding().allowModifySystemSettingsCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            if(buttonView.isPressed) {
                permissionManager.requestModifySystemSettingsPermission()
            }
        }

        if (permissionManager.isModifySystemSettingsEnabled) {
            viewModel.saveAllowModifySystemSettings(true)
        }

        getBinding().allowDndSettingsCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            if(buttonView.isPressed) {
                permissionManager.requestDoNotDisturbPermissionIfNotGranted()
            }
        }

        if (permissionManager.isDndGranted()) {
            viewModel.saveAllowDndSettings(true)
        }

    }

    private fun observeSettings() {
        viewModel.allowLocationPermission.observe(viewLifecycleOwner) {
            getBinding().allowLocationPermissionCheckbox.isChecked = it
        }

        viewModel.allowAccessibilityServicePermission.observe(viewLifecycleOwner) {
            // check if settings is enabled or not
            if (!permissionManager.isAccessibilityServiceEnabled("com.pelvazo.launcher/com.pelvazo.launcher.service.LauncherAccessibilityService")) {
                getBinding().allowAccessibilityPermissionCheckbox.isChecked = false
            } else {
                getBinding().allowAccessibilityPermissionCheckbox.isChecked = it
            }
        }

        viewModel.allowModifySystemSettings.observe(viewLifecycleOwner) {
            getBinding().allowModifySystemSettingsCheckbox.isChecked = it
        }

        viewModel.allowDndSettings.observe(viewLifecycleOwner) {
            getBinding().allowDndSettingsCheckbox.isChecked = it
        }

    }

    private fun requestPermission(permissions: Array<String>) {
        permissionRequest.launch(permissions)
    }

    private fun checkPermissions() {
        // Either grant counts, matching the result callback. When neither is granted nothing is
        // saved, so the stored value stays as it was.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            viewModel.saveAllowLocationPermission(true)
        }
    }

    companion object {
        fun newInstance(): PermissionsFragment {
            return PermissionsFragment()
        }
    }
}
