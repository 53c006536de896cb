/*
 * Room row for one action within a profile instance, keyed by its remote id and tied to its parent
 * through the profile instance id; status and percentage are mutable, so progress can be updated
 * in place.
 */
package com.pelvazo.launcher.data.db.entity.profileinstance

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "profile_instance_action")
data class ProfileInstanceActionEntity(
    @PrimaryKey @ColumnInfo(name = "remote_id") val remoteId: String,
    @ColumnInfo(name = "profile_instance_id") val profileInstanceId: String,
    @ColumnInfo(name = "order_number") val order: Int,
    @ColumnInfo(name = "action") val action: String,
    @ColumnInfo(name = "action_data") val actionData: String,
    @ColumnInfo(name = "status") var status: ProfileInstanceStatus,
    @ColumnInfo(name = "percentage") var percentage: Double?
)
