/*
 * Retries one stored profile instance action, looked up by the action id in the payload. The
 * action is first marked IN_PROGRESS at 0.2. Its JSON actionData is then parsed according to its
 * action type and applied either to the first stored lockdown setting or to the local app list.
 * The action is then marked COMPLETED at 100.0. If any step throws, the action is marked FAIL at
 * 0.0 and the exception is returned as a failed Result.
 */
package com.pelvazo.launcher.usecase

import android.content.Context
import android.util.Log
import com.pelvazo.launcher.data.db.entity.LockdownSetting
import com.pelvazo.launcher.data.db.entity.profileinstance.ProfileInstanceStatus
import com.pelvazo.launcher.data.model.request.AppRequest
import com.pelvazo.launcher.data.model.response.LockdownSettingResponse
import com.pelvazo.launcher.data.model.response.ProfileActionRetryPayload
import com.pelvazo.launcher.data.repo.AppsRepository
import com.pelvazo.launcher.data.repo.LockdownSettingsRepository
import com.pelvazo.launcher.data.repo.ProfileInstanceRepository
import com.pelvazo.launcher.utils.MoshiWrapper
import com.pelvazo.launcher.utils.TAG
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.first

class RetryProfileInstanceActionUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val profileInstanceRepository: ProfileInstanceRepository,
    private val lockdownSettingsRepository: LockdownSettingsRepository,
    private val appsRepository: AppsRepository,
) : UseCase<ProfileActionRetryPayload, Unit>() {

    override suspend fun execute(param: ProfileActionRetryPayload): Result<Unit> {
        Log.d(TAG, "Retry Profile Instance Action")
        // A missing action returns success at once, and no status update is written for it.
        val profileInstanceAction = profileInstanceRepository.getLocalProfileInstanceAction(param.actionId)

        profileInstanceAction ?: return Result.success(Unit)

        // Marked IN_PROGRESS at 0.2 before any parsing; an exception caught below marks it FAIL.
        profileInstanceRepository.updateProfileAction(
            profileInstanceAction.remoteId,
            ProfileInstanceStatus.IN_PROGRESS,
            0.2
        )

        val moshi = MoshiWrapper()

        try {
            // This `when` has no else branch, so an action type other than these two skips
            // straight to the COMPLETED update below and changes no settings or apps.
            when (profileInstanceAction.action) {
                ActionTypes.LOCKDOWN_SETTING -> {

                    val lockdownSettingResponse: LockdownSettingResponse? =
                        moshi.fromJson(LockdownSettingResponse::class.java, profileInstanceAction.actionData)
                            ?: throw IllegalArgumentException("Invalid LockdownSettingResponse data")

                    // `first()` takes the current snapshot from the settings flow rather than
                    // waiting for later changes.
                    val lockdownSettings = lockdownSettingsRepository.lockdownSettings.first()

                    // Only the row at index 0 is updated; with an empty table nothing is written,
                    // yet the action still ends COMPLETED.
                    val lockdownSetting: LockdownSetting? =
                        if (lockdownSettings.isNotEmpty()) lockdownSettings[0] else null

                    // A null parse result has thrown above, so the action is marked FAIL.
                    if (lockdownSettingResponse != null) {
                        // Each assignment is skipped when there is no stored setting, so a valid
                        // response with an empty table changes nothing.
                        lockdownSetting?.remoteId = lockdownSettingResponse.id
                        lockdownSetting?.enableLauncher = lockdownSettingResponse.enableLauncher
                        lockdownSetting?.enableDevicePullDown = lockdownSettingResponse.enableDevicePullDown
                        lockdownSetting?.enableDataAlways = lockdownSettingResponse.enableDataAlways
                        lockdownSetting?.enableNFCAlways = lockdownSettingResponse.enableNFCAlways
                        lockdownSetting?.enableGPSAlways = lockdownSettingResponse.enableGPSAlways
                        lockdownSetting?.enableAirplaneMode = lockdownSettingResponse.enableAirplaneMode
                        lockdownSetting?.enablePowerButton = lockdownSettingResponse.enablePowerButton
                        lockdownSetting?.enableRecentButton = lockdownSettingResponse.enableRecentButton
                        lockdownSetting?.canViewAppIcon = lockdownSettingResponse.canViewAppIcon
                        lockdownSetting?.enableVolumeRange = lockdownSettingResponse.enableVolumeRange
                        lockdownSetting?.enableRotation = lockdownSettingResponse.enableRotation
                        lockdownSetting?.minVolume = lockdownSettingResponse.minVolume
                        lockdownSetting?.maxVolume = lockdownSettingResponse.maxVolume
                        lockdownSetting?.textColor = lockdownSettingResponse.textColor
                        lockdownSetting?.wallPaper = lockdownSettingResponse.wallpaper
                        lockdownSetting?.orientation = lockdownSettingResponse.orientation
                        // A null enableForceApn in the response is stored as false. The other
                        // fields, including apn and apnName, are copied as they are.
                        lockdownSetting?.enableForceApn = lockdownSettingResponse.enableForceApn ?: false
                        lockdownSetting?.apn = lockdownSettingResponse.apn
                        lockdownSetting?.apnName = lockdownSettingResponse.apnName
                    }

                    lockdownSetting?.also {
                        // The fields are changed on the loaded entity in memory, so they persist
                        // only through this update call.
                        lockdownSettingsRepository.update(it)
                    }
                }

                ActionTypes.LAUNCHER_APP -> {
                    val requests: List<AppRequest>? =
                        moshi.fromJsonArray(AppRequest::class.java, profileInstanceAction.actionData)
                            ?: throw IllegalArgumentException("Invalid AppRequest array data")

                    // A null parse result has thrown above, so the action is marked FAIL.
                    requests?.also {
                        // An empty JSON array still parses to an empty list and is passed on, so
                        // the app update runs with no requests.
                        appsRepository.updateLocalApps(it)
                    }
                    profileInstanceRepository.updateProfileAction(
                        profileInstanceAction.remoteId,
                        ProfileInstanceStatus.COMPLETED,
                        100.0
                    )
                }
            }
            // This COMPLETED update is reached by every path that did not throw, including
            // unmatched action types; for LAUNCHER_APP it follows the identical update above.
            profileInstanceRepository.updateProfileAction(
                profileInstanceAction.remoteId,
                ProfileInstanceStatus.COMPLETED,
                100.0
            )
        } catch (e: Exception) {
            // A cancelled coroutine stops here; any other failure marks the action FAIL and is
            // returned.
            coroutineContext.ensureActive()
            e.printStackTrace()
            profileInstanceRepository.updateProfileAction(
                profileInstanceAction.remoteId,
                ProfileInstanceStatus.FAIL,
                0.0
            )
            // The base class invoke logs this failure before handing it to the caller.
            return Result.failure(e)
        }

        return Result.success(Unit)
    }
}
