package com.pelvazo.launcher.data.db.entity.profileinstance

/**
 * Every field is read-only, so a status change needs copy() to build a new instance.
 */
data class ProfileInstanceEntity(
    val remoteId: String,
    val profileId: String,
    val deviceModel: String,
    val status: ProfileInstanceStatus
)
