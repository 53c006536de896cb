/*
 * Holds lockdown settings as twelve Boolean switches plus seven string options for volume bounds,
 * text colour, wallpaper, orientation and APN, each with a Moshi @Json key. Of the strings, only
 * orientation is non-null. The properties orientation, apn and apnName are var, so they can be
 * changed after construction.
 */
package com.pelvazo.launcher.data.model.request

import com.squareup.moshi.Json

data class LockdownSettingRequest(
        @Json(name = "enableLauncher")
        val enableLauncher: Boolean,
        @Json(name = "enableDevicePullDown")
        val enableDevicePullDown: Boolean,
        @Json(name = "enableDataAlways")
        val enableDataAlways: Boolean,
        @Json(name = "enableNFCAlways")
        val enableNFCAlways: Boolean,
        @Json(name = "enableGPSAlways")
        val enableGPSAlways: Boolean,
        @Json(name = "enableAirplaneMode")
        val enableAirplaneMode: Boolean,
        @Json(name = "enablePowerButton")
        val enablePowerButton: Boolean,
        @Json(name = "enableRecentButton")
        val enableRecentButton: Boolean,
        @Json(name = "canViewAppIcon")
        val canViewAppIcon: Boolean,
        @Json(name = "enableVolumeRange")
        val enableVolumeRange: Boolean,
        @Json(name = "enableRotation")
        val enableRotation: Boolean,
        @Json(name = "enableForceApnSetting")
        val enableForceApn: Boolean,
        @Json(name = "minVolume")
        val minVolume: String?,
        @Json(name = "maxVolume")
        val maxVolume: String?,
        @Json(name = "textColor")
        val textColor: String?,
        @Json(name = "wallpaper")
        val wallpaper: String?,
        @Json(name = "orientation")
        var orientation: String,
        @Json(name = "apn")
        var apn: String?,
        @Json(name = "apnName")
        var apnName: String?
)
