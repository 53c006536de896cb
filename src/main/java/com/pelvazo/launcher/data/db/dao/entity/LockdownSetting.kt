/*
 * Groups device lockdown flags and display values into one mutable record: every field except id
 * can be reassigned in place, and equality compares all fields.
 */
package com.pelvazo.launcher.data.db.dao.entity

data class LockdownSetting(
    val id: Int,
    var remoteId: String? = "",
    var enableLauncher: Boolean,
    var enableDevicePullDown: Boolean,
    var enableDataAlways: Boolean,
    var enableNFCAlways: Boolean,
    var enableGPSAlways: Boolean,
    var enableAirplaneMode: Boolean,
    var enablePowerButton: Boolean,
    var enableRecentButton: Boolean,
    var canViewAppIcon: Boolean,
    var enableVolumeRange: Boolean,
    var enableRotation: Boolean,
    var minVolume: String?,
    var maxVolume: String?,
    var textColor: String?,
    var wallPaper: String?,
    var orientation: String
)
