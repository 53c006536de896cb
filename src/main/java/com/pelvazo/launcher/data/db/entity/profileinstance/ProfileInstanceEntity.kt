/*
 * Room row for a profile instance, keyed by its remote id, tying a profile id to a device model;
 * unlike an action's status, this one is immutable.
 */
package com.pelvazo.launcher.data.db.entity.profileinstance

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "profile_instance")
data class ProfileInstanceEntity(
    @PrimaryKey @ColumnInfo(name = "remote_id") val remoteId: String,
    @ColumnInfo(name = "profile_id") val profileId: String,
    @ColumnInfo(name = "device_model") val deviceModel: String,
    @ColumnInfo(name = "status") val status: ProfileInstanceStatus
)
