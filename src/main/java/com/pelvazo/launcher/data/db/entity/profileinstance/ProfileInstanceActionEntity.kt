package com.pelvazo.launcher.data.db.entity.profileinstance

/**
 * Only status and percentage can change after creation; percentage may be null.
 */
data class ProfileInstanceActionEntity(
    val remoteId: String,
    val profileInstanceId: String,
    val order: Int,
    val action: String,
    val actionData: String,
    var status: ProfileInstanceStatus,
    var percentage: Double?
)
