/*
 * Shows one lockdown settings record as checkboxes, spinners and text fields, and saves every
 * change the user makes both locally and to a server. initUI wires each widget so that a user
 * action sets isTriggeredByUIEvents, passes the value to the view model, edits the cached
 * lockdownSetting and then adds or updates the local record. observeSettings reacts to the view
 * model's settings list by copying the first record into the widgets. Only when the flag is set
 * does it also build a request and hand it to createRemote or updateRemote. Those two methods call
 * the view model's remote methods with the device IMEI, and a successful create writes the server
 * id back into the local record.
 */
package com.pelvazo.launcher.ui.admin.lockdown

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.pelvazo.launcher.R
import com.pelvazo.launcher.data.db.entity.LockdownSetting
import com.pelvazo.launcher.data.model.ApiResponse
import com.pelvazo.launcher.data.model.request.LockdownSettingRequest
import com.pelvazo.launcher.data.model.response.LockdownSettingGeneralResponse
import com.pelvazo.launcher.data.remote.ApiResponseError
import com.pelvazo.launcher.data.remote.Status
import com.pelvazo.launcher.databinding.FragmentLockdownSettingsBinding
import com.pelvazo.launcher.manager.MdmExecutorProvider
import com.pelvazo.launcher.manager.PermissionManager
import com.pelvazo.launcher.ui.viewModel.LockdownSettingsViewModel
import com.pelvazo.launcher.utils.Helper
import com.pelvazo.launcher.utils.getTAG
import com.pelvazo.launcher.utils.makeStatusBarTransparent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LockdownSettingsFragment : Hilt_LockdownSettingsFragment() {

    /**
     * Used here only to read the device IMEI that both remote calls send along with the request.
     */
    @Inject
    lateinit var mdmExecutorProvider: MdmExecutorProvider

    /**
     * Checks whether the accessibility service is enabled and asks for the system-settings
     * permission when the power-button or rotation options change.
     */
    @Inject
    lateinit var permissionManager: PermissionManager
    /**
     * Assigned in onCreateView, and the binding getter below reads it through that assignment.
     */
    private var _binding: FragmentLockdownSettingsBinding? = null
    private var navController: NavController? = null

    /**
     * Throws if read before onCreateView has assigned _binding, so it must only be used while the
     * fragment has a view.
     */
    private val binding get() = _binding!!
    val viewModel: LockdownSettingsViewModel by viewModels()
    /**
     * Cached copy of the first record from the latest emission, and null until a non-empty list
     * arrives. Handlers change its fields and pass it to updateSetting, so it must match the
     * stored row.
     */
    private var lockdownSetting: LockdownSetting? = null
    /**
     * Filled in initUI from the same resource array as the wallpaper adapter, so indexOf on a
     * stored name gives the matching spinner position.
     */
    private var wallpapers: Array<out String?> = arrayOfNulls<String>(0)
    private var orientations: Array<out String?> = arrayOfNulls<String>(0)
    /**
     * Set by every user-driven handler before it saves, and cleared by the observer once it has
     * sent the change to the server. Programmatic updates leave it false, so they never reach the
     * server.
     */
    private var isTriggeredByUIEvents = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attachToParent because the fragment manager adds the returned root to
        // the container itself.
        _binding = FragmentLockdownSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let { it.makeStatusBarTransparent(false) }
        // initUI must run first: it fills wallpapers and orientations, which the observer uses
        // with indexOf. With the arrays still empty, indexOf would return -1 for every stored
        // value.
        initUI()
        observeSettings()
    }

    private fun initUI() {
        val toolbar = binding.toolbar
        // Finds the activity's navigation host by id so that the toolbar can follow the same
        // NavController.
        val navHostFragment =
            activity?.supportFragmentManager?.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHostFragment.navController
        // Every destination in the graph's start set is treated as top level. Because the fallback
        // listener returns false, up navigation past the graph is not handled here.
        val appBarConfiguration = AppBarConfiguration.Builder(navController!!.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener {
                // Up navigation is not handled here.
                false
            }
            .build()
        // The toolbar title and up arrow now track the current destination of the nav controller.
        toolbar.setupWithNavController(navController!!, appBarConfiguration)

        // Update view and liveData
        binding.pullDownMenuCheckbox.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                // The isPressed check admits only touch changes. Setting isChecked in
                // observeSettings fires this listener too, but without a press, so the observer
                // can't start a save loop. The flag is set before saving so that the emission
                // caused by the save is sent to the server.
                isTriggeredByUIEvents = true
                viewModel.saveEnableDevicePullDownMenu(isChecked)
                lockdownSetting?.enableDevicePullDown = isChecked
                // A missing record, or one with an id of 0 or less, is treated as not yet stored,
                // so a new row is added. Otherwise the cached copy is updated. For example, on
                // first use lockdownSetting is null, the ?. assignment above is skipped and
                // addSetting runs.
                if (lockdownSetting == null || lockdownSetting?.id!! <= 0) viewModel.addSetting() else viewModel.updateSetting(lockdownSetting!!)
            }
        }
        binding.enableNfcCheckbox.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                isTriggeredByUIEvents = true
                // Follows the same order as the pull-down handler: set the flag, pass the value to
                // the view model, edit the cached copy, then add or update.
                viewModel.saveEnableNFCAlwaysOn(isChecked)
                lockdownSetting?.enableNFCAlways = isChecked
                if (lockdownSetting == null || lockdownSetting?.id!! <= 0) viewModel.addSetting() else viewModel.updateSetting(lockdownSetting!!)
            }
        }
        binding.enableGpsCheckbox.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                isTriggeredByUIEvents = true

                // Follows the same flag, save, edit and add-or-update order for the GPS option.
                viewModel.saveEnableGPSAlwaysOn(isChecked)
                lockdownSetting?.enableGPSAlways = isChecked
                if (lockdownSetting == null || lockdownSetting?.id!! <= 0) viewModel.addSetting() else viewModel.updateSetting(lockdownSetting!!)
            }
        }
        binding.enableDataCheckbox.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                isTriggeredByUIEvents = true
                viewModel.saveEnableDataAlwaysOn(isChecked)
                lockdownSetting?.enableDataAlways = isChecked
                if (lockdownSetting == null || lockdownSetting?.id!! <= 0) viewModel.addSetting() else viewModel.updateSetting(lockdownSetting!!)
            }
        }
        binding.enableAirplaneCheckbox.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                isTriggeredByUIEvents = true
                viewModel.saveEnableAirplaneModeAlwaysOff(isChecked)
                // Follows the same pattern for the airplane option, which is stored in
                // enableAirplaneMode.
                lockdownSetting?.enableAirplaneMode = isChecked
                if (lockdownSetting == null || lockdownSetting?.id!! <= 0) viewModel.addSetting() else viewModel.updateSetting(lockdownSetting!!)
            }
        }
        binding.enablePowerButtonCheckbox.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                isTriggeredByUIEvents = true
                viewModel.saveEnablePowerButton(isChecked)
                lockdownSetting?.enablePowerButton = isChecked
                if (lockdownSetting == null || lockdownSetting?.id!! <= 0) viewModel.addSetting() else viewModel.updateSetting(lockdownSetting!!)
                // The service is named by package and class in the form package/service. If it is
                // not enabled, the user is sent to turn it on, and the stored value has already
                // been saved by then.
                val isEnabled =
                    permissionManager.isAccessibilityServiceEnabled("com.pelvazo.launcher/com.pelvazo.launcher.service.LauncherAccessibilityService")
                if (!isEnabled) permissionManager.startAccessibilityService()
            }
        }
        binding.enableRecentButtonCheckbox.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                isTriggeredByUIEvents = true
                viewModel.saveEnableRecentButton(isChecked)
                lockdownSetting?.enableRecentButton = isChecked
                if (lockdownSetting == null || lockdownSetting?.id!! <= 0) viewModel.addSetting() else viewModel.updateSetting(lockdownSetting!!)
            }
        }

        // Only changes the flag. The min/max layout is shown or hidden by the observer after the
        // stored record changes.
        binding.enableVolumeRangeCheckbox.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                isTriggeredByUIEvents = true
                viewModel.saveEnableVolumeRange(isChecked)
                lockdownSetting?.enableVolumeRange = isChecked
                if (lockdownSetting == null || lockdownSetting?.id!! <= 0) viewModel.addSetting() else viewModel.updateSetting(lockdownSetting!!)
            }
        }
        binding.addVolumeRange.setOnClickListener { view ->
            isTriggeredByUIEvents = true
            // Both fields must be non-empty before anything is saved. The text is stored as
            // entered, without parsing it into numbers. This path always calls updateSetting,
            // never addSetting.
            if (binding.minEditText.text.toString() != "" && binding.maxEditText.text.toString() != "") {
                lockdownSetting?.minVolume = binding.minEditText.text.toString()
                lockdownSetting?.maxVolume = binding.maxEditText.text.toString()
                viewModel.updateSetting(lockdownSetting!!)
                Helper.displayMessage(requireContext(), "Volume range updated.")
            }
        }
        // Read from the same resource that the adapter below uses, so array indexes and spinner
        // positions match.
        wallpapers = resources.getStringArray(R.array.wallpapers_array)
        var wallpapersAdapter = ArrayAdapter.createFromResource(
            requireContext(),
            R.array.wallpapers_array,
            android.R.layout.simple_spinner_item
        )
        wallpapersAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.wallpaperSpinners.adapter = wallpapersAdapter
        binding.wallpaperSpinners.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            // A selection made by setSelection in observeSettings, or the spinner's first layout,
            // also comes through here; only one that differs from the stored value is the user's.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // If no record exists, the spinner's first automatic selection equals
                // wallpapers[0], so it returns here and nothing is saved.
                if (parent?.getItemAtPosition(position).toString() == (lockdownSetting?.wallPaper ?: wallpapers[0])) return
                isTriggeredByUIEvents = true
                viewModel.saveWallpaper(parent?.getItemAtPosition(position).toString())
                // The cached copy is edited only when a record exists. With no record, addSetting
                // below creates one.
                if (lockdownSetting != null) lockdownSetting?.wallPaper =
                    parent?.getItemAtPosition(position).toString()
                if (lockdownSetting == null || lockdownSetting?.id!! <= 0) viewModel.addSetting() else viewModel.updateSetting(lockdownSetting!!)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }

        binding.enableRotationCheckbox.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                isTriggeredByUIEvents = true
                viewModel.saveEnableRotationAlwaysOff(isChecked)
                lockdownSetting?.enableRotation = isChecked
                if (lockdownSetting == null || lockdownSetting?.id!! <= 0) viewModel.addSetting() else viewModel.updateSetting(lockdownSetting!!)
                // The system-settings permission is requested only when the option is switched on,
                // not when it is switched off.
                if (isChecked) permissionManager.requestModifySystemSettingsPermission()
            }
        }

        // Kept in step with the orientation adapter, in the same way as wallpapers.
        orientations = resources.getStringArray(R.array.orientation_array)
        var orientationAdapter = ArrayAdapter.createFromResource(
            requireContext(),
            R.array.orientation_array,
            android.R.layout.simple_spinner_item
        )
        orientationAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.orientationSpinners.adapter = orientationAdapter
        binding.orientationSpinners.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Uses the same guard as the wallpaper spinner. A selection equal to the stored
                // orientation, or to orientations[0] when there is no record, is not treated as a
                // user change.
                if (parent?.getItemAtPosition(position).toString() == (lockdownSetting?.orientation ?: orientations[0])) return
                isTriggeredByUIEvents = true
                viewModel.saveOrientation(parent?.getItemAtPosition(position).toString())
                if (lockdownSetting != null) lockdownSetting?.orientation =
                    parent?.getItemAtPosition(position).toString()
                if (lockdownSetting == null || lockdownSetting?.id!! <= 0) viewModel.addSetting() else viewModel.updateSetting(lockdownSetting!!)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }

        }
        binding.enableForceApnCheckbox.setOnCheckedChangeListener { view, isChecked ->
            if (view.isPressed) {
                isTriggeredByUIEvents = true
                viewModel.saveEnableForceApn(isChecked)
                // Only changes the flag. The observer shows forceApnLayout when the stored value
                // becomes true.
                lockdownSetting?.enableForceApn = isChecked
                if (lockdownSetting == null || lockdownSetting?.id!! <= 0) viewModel.addSetting() else viewModel.updateSetting(lockdownSetting!!)
            }
        }
        binding.addForceApn.setOnClickListener { view ->
            isTriggeredByUIEvents = true
            // Both the APN and its name must be non-empty. Like the volume range button, this
            // always updates an existing record.
            if (binding.apnEditText.text.toString() != "" && binding.apnNameEditText.text.toString() != "") {
                lockdownSetting?.apn = binding.apnEditText.text.toString()
                lockdownSetting?.apnName = binding.apnNameEditText.text.toString()
                viewModel.updateSetting(lockdownSetting!!)
                Helper.displayMessage(requireContext(), "Apn settings updated.")
            }
        }
    }

    private fun observeSettings() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so no
        // binding access happens after that.
        viewModel.settings.observe(viewLifecycleOwner) { settingList ->
            run {
                // An empty list changes nothing: widgets keep their defaults and lockdownSetting
                // keeps its previous value.
                if (settingList.isNotEmpty()) {
                    lockdownSetting = settingList[0]
                    // Setting isChecked here fires the checkbox listeners, but their isPressed
                    // guard stops them from saving again.
                    binding.pullDownMenuCheckbox.isChecked = settingList[0].enableDevicePullDown
                    binding.enableNfcCheckbox.isChecked = settingList[0].enableNFCAlways
                    binding.enableGpsCheckbox.isChecked = settingList[0].enableGPSAlways
                    binding.enableDataCheckbox.isChecked = settingList[0].enableDataAlways
                    binding.enableAirplaneCheckbox.isChecked = settingList[0].enableAirplaneMode
                    binding.enablePowerButtonCheckbox.isChecked = settingList[0].enablePowerButton
                    binding.enableRecentButtonCheckbox.isChecked = settingList[0].enableRecentButton
                    binding.enableRotationCheckbox.isChecked = settingList[0].enableRotation
                    binding.enableVolumeRangeCheckbox.isChecked = settingList[0].enableVolumeRange
                    // The min/max fields are visible and refilled only while the volume range is
                    // enabled. When hidden, they keep whatever text they had.
                    if (settingList[0].enableVolumeRange) {
                        binding.volumeRangeLayout.visibility = View.VISIBLE
                        binding.minEditText.setText(settingList[0].minVolume)
                        binding.maxEditText.setText(settingList[0].maxVolume)

                    } else binding.volumeRangeLayout.visibility = View.GONE
                    // This selection fires onItemSelected, which returns early because the item
                    // equals the stored wallpaper.
                    binding.wallpaperSpinners.setSelection(wallpapers.indexOf(settingList[0].wallPaper))
                    binding.orientationSpinners.setSelection(
                        orientations.indexOf(
                            settingList[0].orientation
                        )
                    )
                    binding.enableForceApnCheckbox.isChecked = settingList[0].enableForceApn
                    if (settingList[0].enableForceApn) {
                        binding.forceApnLayout.visibility = View.VISIBLE
                        binding.apnEditText.setText(settingList[0].apn)
                        binding.apnNameEditText.setText(settingList[0].apnName)
                    } else binding.forceApnLayout.visibility = View.GONE
                    // Only an emission that follows a user action is sent. Resetting the flag
                    // afterwards keeps later emissions that were not caused by a user action from
                    // reaching the server.
                    if (isTriggeredByUIEvents) {
                        // Built from the newly emitted record rather than the cached copy.
                        // Arguments are positional, so their order must match the request
                        // constructor.
                        val lockdownSettingRequest = LockdownSettingRequest(
                            settingList[0].enableLauncher,
                            settingList[0].enableDevicePullDown,
                            settingList[0].enableDataAlways,
                            settingList[0].enableNFCAlways,
                            settingList[0].enableGPSAlways,
                            settingList[0].enableAirplaneMode,
                            settingList[0].enablePowerButton,
                            settingList[0].enableRecentButton,
                            settingList[0].canViewAppIcon,
                            settingList[0].enableVolumeRange,
                            settingList[0].enableRotation,
                            settingList[0].enableForceApn,
                            settingList[0].minVolume,
                            settingList[0].maxVolume,
                            settingList[0].textColor,
                            settingList[0].wallPaper,
                            settingList[0].orientation,
                            settingList[0].apn,
                            settingList[0].apnName,
                        )
                        // A null or empty remoteId means the server has no record yet, so a
                        // create is sent; otherwise the existing record is updated.
                        if (settingList[0].remoteId.isNullOrEmpty()) createRemote(lockdownSettingRequest, settingList[0]) else updateRemote(
                            lockdownSettingRequest,
                            settingList[0]
                        )
                        // Cleared only after the create or update call has been started, so
                        // exactly one remote call is made per user-triggered emission.
                        isTriggeredByUIEvents = false
                    }
                }
            }
        }
    }

    /**
     * Runs on the main dispatcher because it observes LiveData and touches the view lifecycle.
     */
    private fun createRemote(request: LockdownSettingRequest, setting: LockdownSetting) {
        CoroutineScope(Dispatchers.Main).launch {
            val deviceImei: String? = mdmExecutorProvider.getInstance().imei
            // viewLifecycleOwner cannot be read without a view, so nothing is sent if the view was
            // destroyed before the coroutine ran.
            if (view != null) {
                val result =
                    viewModel.createRemoteSetting(deviceImei!!, request)
                result.observe(viewLifecycleOwner) { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            resource.data?.let { dto ->
                                run {
                                    // On success the payload is cast to ApiResponse. Its success
                                    // field is read as the general response that carries the
                                    // server's record.
                                    val response = dto as ApiResponse<*>
                                    setting.remoteId =
                                        (response.success as LockdownSettingGeneralResponse?)?.lockdownSetting?.id
                                    // Stores the server id on the local record. After that, later
                                    // changes take the updateRemote path, because remoteId is no
                                    // longer empty.
                                    viewModel.updateSettingRemoteId(setting)
                                }
                            }
                        }
                        else ->
                            resource.data?.let { dto ->
                                run {
                                    // Logs only the first error message, and only when the failed
                                    // result carries data.
                                    Log.e(
                                        this@launch.getTAG(),
                                        (dto as ApiResponseError).errors[0].message.toString()
                                    )
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * Follows the same steps as createRemote but calls the update endpoint, and changes nothing
     * locally on success.
     */
    private fun updateRemote(request: LockdownSettingRequest, setting: LockdownSetting) {
        CoroutineScope(Dispatchers.Main).launch {
            val deviceImei: String? = mdmExecutorProvider.getInstance().imei
            if (view != null) {
                val result =
                    viewModel.updateRemoteSetting(deviceImei!!, request)
                result.observe(viewLifecycleOwner) { resource ->
                    when (resource.status) {
                        Status.SUCCESS -> {
                            resource.data?.let { dto ->
                                run {
                                    val response = dto as ApiResponse<*>
                                }
                            }
                        }
                        else ->
                            resource.data?.let { dto ->
                                run {
                                    Log.e(
                                        this@launch.getTAG(),
                                        (dto as ApiResponseError).errors[0].message.toString()
                                    )
                                }
                            }
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Returns a new fragment with no arguments. All state comes from the view model once the
         * view is created.
         */
        fun newInstance() = LockdownSettingsFragment()

    }
}
