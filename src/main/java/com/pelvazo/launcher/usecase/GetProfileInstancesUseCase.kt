/*
 * Syncs profile instances with the remote source, then resends failed action reports. When the
 * remote list is null or empty, it clears the locally saved instances; otherwise it passes each
 * remote instance to the action-executing use case. Either way, it then posts every saved failed
 * action back to the remote and reports success.
 */
package com.pelvazo.launcher.usecase

import android.content.Context
import android.util.Log

import com.pelvazo.launcher.data.model.request.ProfileInstanceActionRequest
import com.pelvazo.launcher.data.repo.ProfileInstanceRepository
import com.pelvazo.launcher.utils.getTAG

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.flow.firstOrNull

class GetProfileInstancesUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val profileInstanceRepository: ProfileInstanceRepository,
    private val executeProfileInstanceActionsUseCase: ExecuteProfileInstanceActionsUseCase,
) : UseCase<Unit, Unit>() {


    override suspend fun execute(param: Unit): Result<Unit> {
        Log.d(getTAG(), "Get and Execute Profile Instances")
        val remoteList = profileInstanceRepository.getRemoteProfileInstances()
        // Null and empty are handled alike here; firstOrNull reads only the first emission of the
        // saved flow, and if the flow emits nothing, nothing is removed.
        if (remoteList == null || remoteList.isEmpty()) {
            val savedList = profileInstanceRepository.getSavedProfileInstances().firstOrNull()
            savedList?.let {
                profileInstanceRepository.removeSavedProfileInstances(it)
            }
        } else {
            remoteList.forEach { pir ->
                executeProfileInstanceActionsUseCase(pir)
            }
        }
        // Each saved failed action must carry a percentage, because a null one makes the !! throw
        // and ends execute before it can return success.
        profileInstanceRepository.getSavedFailedProfileInstanceActions()?.forEach { actionEntity ->
            profileInstanceRepository.updateRemoteProfileInstanceAction(
                ProfileInstanceActionRequest(
                    actionEntity.profileInstanceId,
                    actionEntity.remoteId,
                    actionEntity.status.description,
                    actionEntity.percentage!!
                )
            )
        }
        // Success is returned whatever the repository calls produced; only a thrown exception
        // prevents this.
        return Result.success(Unit)
    }


}
