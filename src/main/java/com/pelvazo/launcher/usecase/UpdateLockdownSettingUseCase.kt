/*
 * Use case that takes a LockdownSettingResponse and yields Unit. It is injected with the
 * profile-instance and lockdown-settings repositories. Callers go through the base class invoke,
 * which turns any exception from execute into a failed Result.
 */
package com.pelvazo.launcher.usecase

import com.pelvazo.launcher.data.model.response.LockdownSettingResponse
import com.pelvazo.launcher.data.repo.LockdownSettingsRepository
import com.pelvazo.launcher.data.repo.ProfileInstanceRepository
import javax.inject.Inject

class UpdateLockdownSettingUseCase @Inject constructor(
    private val profileInstanceRepository: ProfileInstanceRepository,
    private val lockdownSettingsRepository: LockdownSettingsRepository
) : UseCase<LockdownSettingResponse, Unit>() {

    override suspend fun execute(param: LockdownSettingResponse): Result<Unit> {
        TODO("Not yet implemented")

    }
}
