/*
 * Keeps a device's profile instances and their actions in the local database in step with the
 * server. saveProfileInstance stores an instance from a server response with only its
 * lockdown-setting and launcher-app actions. updateProfileAction uploads an action's progress,
 * writes it locally only after that upload succeeds, then rolls all the instance's actions up into
 * one instance status, which is sent to the server when it differs from the stored one. An
 * instance that reaches completed is deleted locally together with its actions. Each server call
 * passes the imei taken from the MDM executor provider.
 */
package com.pelvazo.launcher.data.repo

import android.os.RemoteException
import android.util.Log
import com.pelvazo.launcher.data.db.dao.ProfileInstanceActionDao
import com.pelvazo.launcher.data.db.dao.ProfileInstanceDao
import com.pelvazo.launcher.data.db.entity.profileinstance.ProfileInstanceActionEntity
import com.pelvazo.launcher.data.db.entity.profileinstance.ProfileInstanceEntity
import com.pelvazo.launcher.data.db.entity.profileinstance.ProfileInstanceStatus
import com.pelvazo.launcher.data.model.request.ProfileInstanceActionRequest
import com.pelvazo.launcher.data.model.request.ProfileInstanceRequest
import com.pelvazo.launcher.data.model.response.ProfileInstanceResponse
import com.pelvazo.launcher.data.remote.ApiService
import com.pelvazo.launcher.data.remote.Resource
import com.pelvazo.launcher.data.remote.Status
import com.pelvazo.launcher.manager.MdmExecutorProvider
import com.pelvazo.launcher.usecase.ActionTypes
import com.pelvazo.launcher.utils.ErrorConverter
import com.pelvazo.launcher.utils.getTAG
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

@Singleton
class ProfileInstanceRepository @Inject constructor(
    val apiService: ApiService,
    private val mdmExecutorProvider: MdmExecutorProvider,
    private val profileInstanceDao: ProfileInstanceDao,
    private val profileInstanceActionDao: ProfileInstanceActionDao,
) {

    @Throws(RemoteException::class)
    suspend fun getRemoteProfileInstances(): List<ProfileInstanceResponse>? {
        val imei = mdmExecutorProvider.getInstance().imei
        return try {
            // A null imei makes the `!!` throw inside the try, so it ends in the same logged null
            // result as a network failure, and callers cannot tell the two apart.
            apiService.getProfileInstances(imei!!).success.deviceProfileInstances
        } catch (t: Throwable) {
            Log.e("ProfileRepository", t.localizedMessage.toString())
            null
        }
    }

    suspend fun getSavedFailedProfileInstanceActions() =
        profileInstanceActionDao.getAllFailedProfileInstanceActions()

    suspend fun getLocalProfileInstanceAction(profileInstanceActionId: String) =
        profileInstanceActionDao.getByAction(profileInstanceActionId)

    suspend fun getLocalProfileInstanceActions(profileInstanceId: String) =
        profileInstanceActionDao.getAllByProfileInstance(profileInstanceId)

    suspend fun getSavedProfileInstances(): Flow<List<ProfileInstanceEntity>> = profileInstanceDao.getAll()

    suspend fun saveProfileInstance(profileInstanceResponse: ProfileInstanceResponse) {
        // The profile status and each action status below are matched on their description. An
        // unmatched value throws at the `!!`.
        val status =
            ProfileInstanceStatus.entries.firstOrNull { it.description.equals(profileInstanceResponse.status, ignoreCase = true) }!!
        // Actions of any other type are dropped and never reach the database.
        val executableActions =
            profileInstanceResponse.actions.filter { it.action == ActionTypes.LOCKDOWN_SETTING || it.action == ActionTypes.LAUNCHER_APP }
        Log.i(getTAG(), "Executing action save size: ${executableActions.size}")
        // With no kept actions the instance row is not written either, though an unknown status
        // has already thrown above.
        if (executableActions.isEmpty()) {
            return
        }
        val profileInstanceEntity = ProfileInstanceEntity(
            remoteId = profileInstanceResponse.id,
            profileId = profileInstanceResponse.profileId,
            deviceModel = profileInstanceResponse.deviceModel,
            status = status
        )
        // An instance already stored under this remote id is left as it is, and its actions are
        // not refreshed from the new response.
        if (profileInstanceDao.getProfileInstanceById(profileInstanceResponse.id) != null) {
            return
        }
        // Each action row refers to its instance by the instance's remote id, which
        // removeSavedProfileInstances uses later to find the actions.
        profileInstanceDao.insert(profileInstanceEntity)
        executableActions.forEach {
            val actionStatus =
                ProfileInstanceStatus.entries.firstOrNull { status -> status.description.equals(it.status, ignoreCase = true) }!!
            val actionEntity = ProfileInstanceActionEntity(
                remoteId = it.id,
                profileInstanceId = profileInstanceResponse.id,
                order = it.order,
                action = it.action,
                actionData = it.actionData,
                status = actionStatus,
                percentage = it.percentage
            )
            profileInstanceActionDao.insert(actionEntity)
        }
    }

    suspend fun updateProfileAction(
        actionId: String,
        status: ProfileInstanceStatus,
        percentage: Double
    ) {
        val actionEntity = profileInstanceActionDao.getByAction(actionId)
        Log.i(getTAG(), "Action to update actionId: $actionId Action: $actionEntity")
        if (actionEntity == null) {
            return
        }
        // A call that changes neither status nor percentage sends nothing to the server.
        if (actionEntity.status == status && actionEntity.percentage == percentage) {
            return
        }
        // Read before the action is changed, so its stored status is the one compared with the new
        // rollup below.
        val profileInstanceEntity =
            profileInstanceDao.getProfileInstanceById(actionEntity.profileInstanceId)
        actionEntity.status = status
        actionEntity.percentage = percentage
        // The local row is written only once the server has the change, so after a failed upload
        // the next call with the same status and percentage sends it again.
        val uploaded = updateRemoteProfileInstanceAction(
            ProfileInstanceActionRequest(
                profileInstanceId = actionEntity.profileInstanceId,
                profileInstanceActionId = actionEntity.remoteId,
                percentage = actionEntity.percentage!!,
                status = actionEntity.status.description
            )
        )
        // On a failed upload the local row keeps its old values.
        if (uploaded.status != Status.SUCCESS) return
        profileInstanceActionDao.update(actionEntity)

        // The list includes the action just written, so the rollup reflects this update.
        val allActions =
            profileInstanceDao.getAllByProfileInstance(actionEntity.profileInstanceId)
        val totalPercentage = allActions.sumOf { it.percentage ?: 0.0 }
        val allStatus = allActions.map { it.status.description }
        val completedActions =
            allActions.count { it.status == ProfileInstanceStatus.COMPLETED }
        // In-progress outranks failed, and both outrank completed. For example, actions completed,
        // failed and in-progress give IN_PROGRESS; completed and failed give FAIL; two completed
        // give COMPLETED; completed and pending give PENDING. An empty list gives COMPLETED,
        // because zero completed equals a size of zero.
        val profileInstanceStatus = when {
            allStatus.any { it == "in-progress" } -> {
                ProfileInstanceStatus.IN_PROGRESS
            }
            allStatus.any { it == "failed" } -> {
                ProfileInstanceStatus.FAIL
            }
            completedActions == allActions.size -> {
                ProfileInstanceStatus.COMPLETED
            }
            else -> {
                ProfileInstanceStatus.PENDING
            }
        }
        // A missing local instance also counts as a change. The upload result is not checked, and
        // the local instance status is not rewritten here, so later calls still compare against
        // the status stored at save time.
        if (profileInstanceEntity?.status != profileInstanceStatus) {
            //need to update profile instance on server
            updateRemoteProfileInstance(
                request = ProfileInstanceRequest(
                    profileInstanceId = actionEntity.profileInstanceId,
                    status = profileInstanceStatus.description
                )
            )
        }

        // Only a completed instance with a local row is deleted, whether or not its status upload
        // succeeded.
        if (profileInstanceStatus != ProfileInstanceStatus.COMPLETED || profileInstanceEntity == null) {
            return
        }
        removeSavedProfileInstances(listOf(profileInstanceEntity))
    }

    suspend fun updateRemoteProfileInstanceAction(
        request: ProfileInstanceActionRequest
    ): Resource<Any> {
        // The imei is read on the caller's context, and only the network call moves to the IO
        // dispatcher.
        val imei = mdmExecutorProvider.getInstance().imei
        return withContext(Dispatchers.IO) {
            try {
                Resource.success(
                    apiService.updateProfileInstanceAction(
                        imei,
                        request
                    )
                )
            } catch (t: Throwable) {
                val errorConverter = ErrorConverter(t)
                Resource.error(errorConverter.getErrorResponse())
            }
        }
    }

    suspend fun updateRemoteProfileInstance(
        request: ProfileInstanceRequest,
    ): Resource<Any> {
        val imei = mdmExecutorProvider.getInstance().imei
        return withContext(Dispatchers.IO) {
            try {
                // Same success and error wrapping as updateRemoteProfileInstanceAction, for the
                // instance-level status.
                Resource.success(apiService.updateProfileInstance(imei, request))
            } catch (t: Throwable) {
                val errorConverter = ErrorConverter(t)
                Resource.error(errorConverter.getErrorResponse())
            }
        }
    }

    suspend fun removeSavedProfileInstances(profileInstanceList: List<ProfileInstanceEntity>) {
        profileInstanceList.forEach {
            // Each instance's actions are deleted before the instance rows, matched on the remote
            // id stored as profileInstanceId when they were saved.
            val actions = profileInstanceActionDao.getAllByProfileInstance(it.remoteId)
            profileInstanceActionDao.delete(actions)
        }
        profileInstanceDao.delete(profileInstanceList)
    }


}
