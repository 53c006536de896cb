/*
 * Holds the lockdown-settings form in a SavedStateHandle, with one key per toggle or text value,
 * and exposes each as read-only LiveData that its matching save setter updates. addSetting reads
 * those values only at the moment it is called, fills defaults for unset ones, and inserts a new
 * LockdownSetting through the repository on viewModelScope. The update methods pass a ready entity
 * to repository.update. The remote calls run on Dispatchers.IO inside a liveData builder and emit
 * a single Resource, either success or an error from ErrorConverter. Call the save setters before
 * addSetting, or their values are missed.
 */
package com.pelvazo.launcher.ui.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope

import com.pelvazo.launcher.data.db.entity.LockdownSetting
import com.pelvazo.launcher.data.model.request.LockdownSettingRequest
import com.pelvazo.launcher.data.remote.Resource
import com.pelvazo.launcher.data.repo.LockdownSettingsRepository
import com.pelvazo.launcher.utils.ErrorConverter

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LockdownSettingsViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val repository: LockdownSettingsRepository
) :
    ViewModel() {

    /**
     * Keys into the SavedStateHandle. Each key links one getLiveData field to one save setter, so
     * both sides must use the same constant, or the setter writes a value that nothing exposes.
     */
    companion object {
        private const val ENABLE_DEVICE_PULL_DOWN_MENU = "enable_device_pull_down_menu"
        private const val ENABLE_NFC_ALWAYS_ON = "enable_nfc_always_on"
        private const val ENABLE_GPS_ALWAYS_ON = "enable_gps_always_on"
        private const val ENABLE_DATA_ALWAYS_ON = "enable_data_always_on"
        private const val ENABLE_AIRPLANE_MODE_ALWAYS_OFF = "enable_airplane_mode_off"
        private const val ENABLE_POWER_BUTTON = "enable_power_button"
        private const val ENABLE_VOLUME_RANGE = "enable_volume_range"
        private const val ENABLE_RECENT_BUTTON = "enable_recent_button"
        private const val WALLPAPER = "wallpaper"
        private const val ENABLE_ROTATION_ALWAYS_OFF = "enable_rotation_off"
        private const val ORIENTATION = "orientation"
        private const val ENABLE_FORCE_APN = "enable_force_apn"
    }

    /**
     * Same object as state under another name. Writing through either updates the LiveData that
     * the fields got from getLiveData.
     */
    private val savedStateHandle = state

    /**
     * getLiveData is called without an initial value, so the value stays null until a setter runs
     * or a saved value is restored. addSetting relies on that null to pick its defaults.
     */
    private val _enableDevicePullDownMenu = state.getLiveData<Boolean>(ENABLE_DEVICE_PULL_DOWN_MENU)
    val enableDevicePullDownMenu: LiveData<Boolean>
        get() = _enableDevicePullDownMenu

    private val _enableNFCAlwaysOn = state.getLiveData<Boolean>(ENABLE_NFC_ALWAYS_ON)
    val enableNFCAlwaysOn: LiveData<Boolean>
        get() = _enableNFCAlwaysOn

    private val _enableGPSAlwaysOn = state.getLiveData<Boolean>(ENABLE_GPS_ALWAYS_ON)
    val enableGPSAlwaysOn: LiveData<Boolean>
        get() = _enableGPSAlwaysOn

    private val _enableDataAlwaysOn = state.getLiveData<Boolean>(ENABLE_DATA_ALWAYS_ON)
    val enableDataAlwaysOn: LiveData<Boolean>
        get() = _enableDataAlwaysOn

    private val _enableAirplaneModeAlwaysOff =
        state.getLiveData<Boolean>(ENABLE_AIRPLANE_MODE_ALWAYS_OFF)
    val enableAirplaneModeAlwaysOff: LiveData<Boolean>
        get() = _enableAirplaneModeAlwaysOff

    private val _enablePowerButton = state.getLiveData<Boolean>(ENABLE_POWER_BUTTON)
    val enablePowerButton: LiveData<Boolean>
        get() = _enablePowerButton

    private val _enableVolumeRange = state.getLiveData<Boolean>(ENABLE_VOLUME_RANGE)
    val enableVolumeRange: LiveData<Boolean>
        get() = _enableVolumeRange

    private val _enableRecentButton = state.getLiveData<Boolean>(ENABLE_RECENT_BUTTON)
    val enableRecentButton: LiveData<Boolean>
        get() = _enableRecentButton

    private val _wallpaper = state.getLiveData<String>(WALLPAPER)
    val wallpaper: LiveData<String>
        get() = _wallpaper

    private val _enableRotationAlwaysOff = state.getLiveData<Boolean>(ENABLE_ROTATION_ALWAYS_OFF)
    val enableRotationAlwaysOff: LiveData<Boolean>
        get() = _enableRotationAlwaysOff

    /**
     * Wraps the repository's lockdownSettings stream. It is collected only while observed, and the
     * form fields and addSetting neither read nor change it.
     */
    val settings = repository.lockdownSettings.asLiveData()

    private val _orientation = state.getLiveData<String>(ORIENTATION)
    val orientation: LiveData<String>
        get() = _orientation

    private val _enableForceApn = state.getLiveData<Boolean>(ENABLE_FORCE_APN)
    val enableForceApn: LiveData<Boolean>
        get() =_enableForceApn



    /**
     * SavedStateHandle.set updates the LiveData returned by getLiveData for the same key through
     * setValue, so call it on the main thread. Observers of enableDevicePullDownMenu then see the
     * new value.
     */
    fun saveEnableDevicePullDownMenu(value: Boolean) {
        savedStateHandle.set(ENABLE_DEVICE_PULL_DOWN_MENU, value)
    }

    fun saveEnableNFCAlwaysOn(value: Boolean) {
        savedStateHandle.set(ENABLE_NFC_ALWAYS_ON, value)
    }

    fun saveEnableGPSAlwaysOn(value: Boolean) {
        savedStateHandle.set(ENABLE_GPS_ALWAYS_ON, value)
    }

    fun saveEnableDataAlwaysOn(value: Boolean) {
        savedStateHandle.set(ENABLE_DATA_ALWAYS_ON, value)
    }

    fun saveEnableAirplaneModeAlwaysOff(value: Boolean) {
        savedStateHandle.set(ENABLE_AIRPLANE_MODE_ALWAYS_OFF, value)
    }

    fun saveEnablePowerButton(value: Boolean) {
        savedStateHandle.set(ENABLE_POWER_BUTTON, value)
    }

    fun saveEnableVolumeRange(value: Boolean) {
        savedStateHandle.set(ENABLE_VOLUME_RANGE, value)
    }

    fun saveEnableRecentButton(value: Boolean) {
        savedStateHandle.set(ENABLE_RECENT_BUTTON, value)
    }

    /**
     * Stored as free text with no check here. If it is never set, addSetting falls back to
     * "Pelvazo".
     */
    fun saveWallpaper(value: String) {
        savedStateHandle.set(WALLPAPER, value)
    }

    fun saveEnableRotationAlwaysOff(value: Boolean) {
        savedStateHandle.set(ENABLE_ROTATION_ALWAYS_OFF, value)
    }

    /**
     * Free text like wallpaper. If it is never set, addSetting uses "Portrait".
     */
    fun saveOrientation(value: String) {
        savedStateHandle.set(ORIENTATION, value)
    }

    fun saveEnableForceApn(value: Boolean) {
        savedStateHandle.set(ENABLE_FORCE_APN, value)
    }


    fun addSetting() {
        // Values are read once, when this is called, and nothing here observes them. A toggle that
        // was never saved is null and takes the fallback after ?:. For example, if only
        // saveEnablePowerButton(false) was called, enablePowerButton is false,
        // enableDevicePullDown is false and orientation is "Portrait".
        val lockdownSettings = LockdownSetting(
            0,
            enableLauncher = true,
            enableDevicePullDown = enableDevicePullDownMenu.value ?: false,
            enableNFCAlways = enableNFCAlwaysOn.value ?: true,
            enableDataAlways = enableDataAlwaysOn.value ?: true,
            enableGPSAlways = enableGPSAlwaysOn.value ?: true,
            enableAirplaneMode = enableAirplaneModeAlwaysOff.value ?: true,
            enablePowerButton = enablePowerButton.value ?: true,
            enableRecentButton = enableRecentButton.value ?: true,
            canViewAppIcon = true,
            enableVolumeRange = enableVolumeRange.value ?:false,
            enableRotation = enableRotationAlwaysOff.value ?: false,
            minVolume = null,
            maxVolume = null,
            textColor = "#FFFFFF",
            wallPaper = wallpaper.value ?: "Pelvazo",
            orientation = orientation.value ?: "Portrait",
            enableForceApn = enableForceApn.value ?: false,
            apn = null,
            apnName = null

        )
        // The insert runs in viewModelScope and is cancelled if the ViewModel is cleared first.
        // The caller gets no result or error back from this method.
        viewModelScope.launch {
            repository.add(lockdownSettings)
        }
    }

    /**
     * Sends the entity unchanged to repository.update, so the caller must set every field it wants
     * changed, and the write is fire-and-forget like addSetting.
     */
    fun updateSetting(lockdownSetting: LockdownSetting) {
        viewModelScope.launch {
            repository.update(lockdownSetting)
        }
    }

    /**
     * Runs the same repository.update call as updateSetting. The caller must set the remote id on
     * the entity before passing it in.
     */
    fun updateSettingRemoteId(lockdownSetting: LockdownSetting) {
        viewModelScope.launch {
            repository.update(lockdownSetting)
        }
    }

    /**
     * Each call returns a new LiveData. The builder starts the request once that LiveData has an
     * active observer and emits one Resource. Catching Throwable turns any failure of the call
     * into Resource.error instead of crashing the coroutine.
     */
    fun createRemoteSetting(imei: String, request: LockdownSettingRequest) = liveData(Dispatchers.IO){
        try {
            val response = repository.createRemoteSetting(imei,request)
            emit(Resource.success(response))
        }catch (t:Throwable){
            emit(Resource.error(ErrorConverter(t).getErrorResponse()))
        }

    }


    /**
     * Same pattern as createRemoteSetting, but calls repository.updateRemoteSetting. Observing the
     * result twice across calls sends two requests, because each call builds its own LiveData.
     */
    fun updateRemoteSetting(imei:String, request: LockdownSettingRequest) = liveData(Dispatchers.IO){
        try {
            val response = repository.updateRemoteSetting(imei,request)
            emit(Resource.success(response))
        }catch (t:Throwable){
            emit(Resource.error(ErrorConverter(t).getErrorResponse()))
        }

    }

}
