/*
 * Saves an incoming profile instance, then works through its stored actions in a background loop
 * that re-reads them from the repository every ten seconds. `execute` stores the response and
 * starts the loop for its id. Each pass runs a pending action only when the action before it has
 * completed, marking it IN_PROGRESS, applying it and then marking it COMPLETED, or FAIL if
 * anything throws. Lockdown-setting actions rewrite the first local settings row and send the same
 * values remotely under the device IMEI, while launcher-app actions save a parsed app list locally
 * and send each app remotely.
 */
package com.pelvazo.launcher.usecase

import android.content.Context
import android.os.RemoteException
import android.util.Log
import com.pelvazo.launcher.data.db.entity.profileinstance.ProfileInstanceActionEntity
import com.pelvazo.launcher.data.db.entity.profileinstance.ProfileInstanceStatus
import com.pelvazo.launcher.data.model.request.AppRequest
import com.pelvazo.launcher.data.model.request.LockdownSettingRequest
import com.pelvazo.launcher.data.model.response.LockdownSettingResponse
import com.pelvazo.launcher.data.model.response.ProfileInstanceResponse
import com.pelvazo.launcher.data.repo.AppsRepository
import com.pelvazo.launcher.data.repo.LockdownSettingsRepository
import com.pelvazo.launcher.data.repo.ProfileInstanceRepository
import com.pelvazo.launcher.manager.MdmExecutorProvider
import com.pelvazo.launcher.utils.MoshiWrapper
import com.pelvazo.launcher.utils.getTAG
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

class ExecuteProfileInstanceActionsUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val profileInstanceRepository: ProfileInstanceRepository,
    private val lockdownSettingsRepository: LockdownSettingsRepository,
    private val appsRepository: AppsRepository,
    private var mdmExecutorProvider: MdmExecutorProvider
) : UseCase<ProfileInstanceResponse, Unit>() {

    /**
     * Holds the one loop this instance runs; while it is active, a later `execute` for any profile
     * id only saves that profile, and the loop keeps polling the id it started with.
     */
    private var periodicJob: Job? = null
    /**
     * `SupervisorJob` keeps a failed child from cancelling the scope; only `periodicJob` is
     * cancelled in this class, never the scope itself.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Returns success once the profile is saved and the loop is started; how the actions turn out
     * is never reported through this result.
     */
    override suspend fun execute(param: ProfileInstanceResponse): Result<Unit> {
        Log.d("ExecuteProfile", "Execute Profile Instance Actions")
        profileInstanceRepository.saveProfileInstance(param)

        // Start periodic processing of actions
        startProcessingActions(param.id)
        return Result.success(Unit)
    }

    val moshiWrapper = MoshiWrapper()

    private fun startProcessingActions(profileId: String) {
        if (periodicJob?.isActive == true) {
            Log.w(this.getTAG(), "Periodic action processing is already active for profileId: $profileId")
            return
        }

        // `periodicJob` is assigned from the calling thread while the loop may clear it from an IO
        // thread when it finishes.
        periodicJob = scope.launch {
            while (isActive) {
                try {
                    // Any exception from a pass is logged and swallowed, so one failing pass does
                    // not end the loop.
                    processActionsUntilCompletion(profileId)
                } catch (e: Exception) {
                    Log.e(this.getTAG(), "Error during periodic action processing for profileId: $profileId", e)
                }
                // When a pass has cancelled `periodicJob` from inside this coroutine, this delay
                // throws `CancellationException` and the while loop ends.
                delay(10.seconds) // Adjust the delay as needed
            }
        }
        Log.i(this.getTAG(), "Started periodic action processing for profileId: $profileId")
    }

    private suspend fun processActionsUntilCompletion(profileId: String) {
        val actions = profileInstanceRepository.getLocalProfileInstanceActions(profileId)
        Log.i(this.getTAG(), "Processing actions for profileId: $profileId")
        Log.i(this.getTAG(), "Processing actions Size: ${actions?.size} Actions $actions")
        // No stored actions, or a null list, stops the loop for good; a new `execute` call is
        // needed to start it again.
        if (actions.isNullOrEmpty()) {
            periodicJob?.cancel()
            periodicJob = null
            return
        }

        // Actions run in list order, so a completed last action means every action is done and the
        // loop stops.
        if (actions.last().status == ProfileInstanceStatus.COMPLETED) {
            periodicJob?.cancel()
            periodicJob = null
            return
        }
        // Tracks the action currently being examined, so the catch below marks that action FAIL.
        // It is set before any call that can throw, which is what keeps the `!!` below from
        // failing.
        var entity: ProfileInstanceActionEntity? = null

        try {
            for ((index, action) in actions.withIndex()) {
                entity = action
                // A pending action runs only once the one before it has completed
                val shouldProcess = when (action.status) {
                    ProfileInstanceStatus.PENDING -> {
                        index == 0 || actions[index - 1].status == ProfileInstanceStatus.COMPLETED
                    }

                    else -> false
                }

                if (shouldProcess) {
                    val actionData = action.actionData
                    // Marked IN_PROGRESS before the work starts, so an action interrupted midway
                    // is not picked up again as PENDING.
                    profileInstanceRepository.updateProfileAction(
                        action.remoteId,
                        ProfileInstanceStatus.IN_PROGRESS,
                        0.2
                    )
                    // There is no else branch: an action type other than these two does nothing,
                    // yet still reaches the COMPLETED update below.
                    when (action.action) {
                        ActionTypes.LOCKDOWN_SETTING -> processLockdownSettingAction(actionData)
                        ActionTypes.LAUNCHER_APP -> processLauncherAppAction(actionData)
                    }

                    profileInstanceRepository.updateProfileAction(
                        action.remoteId,
                        ProfileInstanceStatus.COMPLETED,
                        100.0
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Marking FAIL here also ends this pass, so any later actions in the list are skipped
            // until a following pass.
            profileInstanceRepository.updateProfileAction(
                entity!!.remoteId,
                ProfileInstanceStatus.FAIL,
                0.0
            )
        }
    }

    @Throws(RemoteException::class)
    private suspend fun processLockdownSettingAction(actionData: String) {
        val response: LockdownSettingResponse? =
            moshiWrapper.fromJson(LockdownSettingResponse::class.java, actionData)
                ?: throw IllegalArgumentException("Invalid LockdownSettingResponse data")
        // Unreadable data throws, so the action is marked FAIL. Only the first stored settings row
        // is changed; with no row, nothing is saved locally or sent remotely.
        val settings = lockdownSettingsRepository.lockdownSettings.first().firstOrNull()
        response?.let {
            settings?.apply {
                this.remoteId = it.id
                this.enableLauncher = it.enableLauncher
                this.enableDevicePullDown = it.enableDevicePullDown
                this.enableDataAlways = it.enableDataAlways
                this.enableNFCAlways = it.enableNFCAlways
                this.enableGPSAlways = it.enableGPSAlways
                this.enableAirplaneMode = it.enableAirplaneMode
                this.enablePowerButton = it.enablePowerButton
                this.enableRecentButton = it.enableRecentButton
                this.canViewAppIcon = it.canViewAppIcon
                this.enableVolumeRange = it.enableVolumeRange
                this.enableRotation = it.enableRotation
                this.minVolume = it.minVolume
                this.maxVolume = it.maxVolume
                this.textColor = it.textColor
                this.wallPaper = it.wallpaper
                this.orientation = it.orientation
                this.enableForceApn = it.enableForceApn ?: false
                this.apn = it.apn
                this.apnName = it.apnName
            }
        }
        if (settings == null) return
        lockdownSettingsRepository.update(settings)
        response?.let {
            // Null is sent as false, matching the value just written to the local row.
            val enableForceApn = it.enableForceApn ?: false
            val lockdownSettingRequest = LockdownSettingRequest(
                enableLauncher = it.enableLauncher,
                enableDevicePullDown = it.enableDevicePullDown,
                enableDataAlways = it.enableDataAlways,
                enableNFCAlways = it.enableNFCAlways,
                enableGPSAlways = it.enableGPSAlways,
                enableAirplaneMode = it.enableAirplaneMode,
                enablePowerButton = it.enablePowerButton,
                enableRecentButton = it.enableRecentButton,
                canViewAppIcon = it.canViewAppIcon,
                enableVolumeRange = it.enableVolumeRange,
                enableRotation = it.enableRotation,
                enableForceApn = enableForceApn,
                minVolume = it.minVolume,
                maxVolume = it.maxVolume,
                textColor = it.textColor,
                wallpaper = it.wallpaper,
                orientation = it.orientation,
                apn = it.apn,
                apnName = it.apnName
            )
            // A null IMEI throws here after the local row has already been updated. The action is
            // then marked FAIL even though the local settings were changed.
            val imei = mdmExecutorProvider.getInstance().imei
            lockdownSettingsRepository.updateRemoteSetting(imei!!, lockdownSettingRequest)
        }
    }

    @Throws(RemoteException::class)
    private suspend fun processLauncherAppAction(actionData: String) {
        // Parse the actionData into a list of AppRequest objects
        val apps: List<AppRequest>? = moshiWrapper.fromJsonArray(AppRequest::class.java, actionData)

        // A null parse throws, so the caller marks the action FAIL and nothing is saved locally or
        // remotely.
        if (apps == null) {
            Log.e(this.getTAG(), "Failed to parse AppRequest array from actionData: $actionData")
            throw IllegalArgumentException("Invalid AppRequest array data")
        }

        // Save the apps locally in bulk
        appsRepository.updateLocalApps(apps)

        // Update each app remotely
        for (app in apps) {
            // Apps are sent one by one in list order after the bulk local save. If app 3 of 5
            // throws, apps 1 and 2 have already been sent, all 5 are stored locally, and the
            // action is marked FAIL.
            appsRepository.updateRemoteApp(app)
        }
    }
}
