/*
 * Room table holding a set of device lockdown options: switches for launcher, pull-down, radios,
 * buttons, rotation and forced APN, plus text values for volume bounds, colour, wallpaper,
 * orientation and APN details. Every field except id is mutable, so a loaded row can be edited and
 * written back.
 */
package com.pelvazo.launcher.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The id has no default and must be passed on construction; with autoGenerate, Room treats 0 as
 * unset and assigns a new key on insert. Volume bounds are kept as nullable strings.
 */
@Entity
data class LockdownSetting(
    @PrimaryKey(autoGenerate = true) val id: Int,
    @ColumnInfo(name = "remoteId") var remoteId: String? = "",
    @ColumnInfo(name = "enableLauncher") var enableLauncher: Boolean,
    @ColumnInfo(name = "enableDevicePullDown") var enableDevicePullDown: Boolean,
    @ColumnInfo(name = "enableDataAlways") var enableDataAlways: Boolean,
    @ColumnInfo(name = "enableNFCAlways") var enableNFCAlways: Boolean,
    @ColumnInfo(name = "enableGPSAlways") var enableGPSAlways: Boolean,
    @ColumnInfo(name = "enableAirplaneMode") var enableAirplaneMode: Boolean,
    @ColumnInfo(name = "enablePowerButton") var enablePowerButton: Boolean,
    @ColumnInfo(name = "enableRecentButton") var enableRecentButton: Boolean,
    @ColumnInfo(name = "canViewAppIcon") var canViewAppIcon: Boolean,

    @ColumnInfo(name = "enableVolumeRange") var enableVolumeRange: Boolean,
    @ColumnInfo(name = "enableRotation") var enableRotation: Boolean,
    @ColumnInfo(name = "minVolume") var minVolume: String?,
    @ColumnInfo(name = "maxVolume") var maxVolume: String?,
    @ColumnInfo(name = "textColor") var textColor: String?,
    @ColumnInfo(name = "wallPaper") var wallPaper: String?,
    @ColumnInfo(name = "orientation") var orientation: String,
    @ColumnInfo(name = "enableForceApn") var enableForceApn: Boolean,
    @ColumnInfo(name = "apn") var apn: String?,
    @ColumnInfo(name = "apnName") var apnName: String?,
)
