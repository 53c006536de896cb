/*
 * Keeps five permission on/off flags in a SavedStateHandle, so they survive process recreation,
 * and exposes each one as read-only LiveData. Each save method writes a Boolean under the same key
 * that its LiveData was obtained with, so observers of that LiveData receive the new value. Until
 * a value is written, getLiveData without an initial value holds nothing, so observers are not
 * called before the first save.
 */
package com.pelvazo.launcher.ui.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

import com.pelvazo.launcher.data.repo.PermissionsRepository

import javax.inject.Inject

class PermissionsViewModel @Inject constructor(
    private val state: SavedStateHandle,
    private val repository: PermissionsRepository
) : ViewModel() {

    /**
     * Because this LiveData is bound to its handle key, a write through savedStateHandle[key]
     * updates it; the public getter hides the mutable type from callers.
     */
    private val _allowLocationPermission = state.getLiveData<Boolean>(ALLOW_LOCATION_PERMISSION)
    val allowLocationPermission: LiveData<Boolean>
        get() = _allowLocationPermission


    private val _allowAccessibilityServicePermission =
        state.getLiveData<Boolean>(ALLOW_ACCESSIBILITY_SERVICE_PERMISSION)
    val allowAccessibilityServicePermission: LiveData<Boolean>
        get() = _allowAccessibilityServicePermission


    private val _allowModifySystemSettings =
        state.getLiveData<Boolean>(ALLOW_MODIFY_SYSTEM_SETTINGS)
    val allowModifySystemSettings: LiveData<Boolean>
        get() = _allowModifySystemSettings


    private val _allowDndSettings = state.getLiveData<Boolean>(ALLOW_DND_SETTINGS)
    val allowDndSettings: LiveData<Boolean>
        get() = _allowDndSettings


    private val _allowDeviceAdmin = state.getLiveData<Boolean>(ALLOW_DEVICE_ADMIN)
    val allowDeviceAdmin: LiveData<Boolean>
        get() = _allowDeviceAdmin


    /**
     * This points to the same handle as state, so every save goes to the store that the LiveData
     * fields read from.
     */
    private var savedStateHandle : SavedStateHandle

    init {
        this.savedStateHandle = state
    }
    fun saveAllowLocationPermission(value: Boolean) {
        savedStateHandle[ALLOW_LOCATION_PERMISSION] = value
    }

    fun saveAllowAccessibilityServicePermission(value: Boolean) {
        savedStateHandle[ALLOW_ACCESSIBILITY_SERVICE_PERMISSION] = value
    }

    fun saveAllowModifySystemSettings(value: Boolean) {
        savedStateHandle[ALLOW_MODIFY_SYSTEM_SETTINGS] = value
    }

    fun saveAllowDndSettings(value: Boolean) {
        savedStateHandle[ALLOW_DND_SETTINGS] = value
    }

    fun saveAllowDeviceAdmin(value: Boolean) {
        savedStateHandle[ALLOW_DEVICE_ADMIN] = value
    }

    /**
     * Each key must stay unique and unchanged, because renaming one would lose any value already
     * saved under the old key.
     */
    companion object {
        private const val ALLOW_LOCATION_PERMISSION = "allow_location_permission"
        private const val ALLOW_ACCESSIBILITY_SERVICE_PERMISSION =
            "allow_accessibility_service_permission"
        private const val ALLOW_MODIFY_SYSTEM_SETTINGS = "modify_system_settings"
        private const val ALLOW_DND_SETTINGS = "dnd_settings"
        private const val ALLOW_DEVICE_ADMIN = "allow_device_admin"
    }


}
