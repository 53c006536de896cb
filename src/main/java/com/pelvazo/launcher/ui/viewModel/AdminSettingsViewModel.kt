/*
 * Exposes the repository's admin setting items to the settings screen as LiveData.
 */
package com.pelvazo.launcher.ui.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import com.pelvazo.launcher.data.model.AdminSettingItem
import com.pelvazo.launcher.data.repo.AdminSettingsRepository

import javax.inject.Inject

class AdminSettingsViewModel @Inject constructor(
    private val adminSettingsRepository: AdminSettingsRepository
) : ViewModel() {

    /**
     * The repository is read once, when the LiveData first gets an active observer, and that
     * single list is emitted.
     */
    val settingItems: LiveData<List<AdminSettingItem>> = liveData {
        emit(adminSettingsRepository.getSettingItems())
    }

}
