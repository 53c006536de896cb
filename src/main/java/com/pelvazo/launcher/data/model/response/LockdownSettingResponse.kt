/*
 * Holds lockdown settings parsed from JSON by a Moshi-generated adapter, with one property per
 * JSON key. Each Boolean and orientation is non-null with no default, so a payload that omits any
 * of them or sends it as null fails to parse, while the nullable fields may be absent.
 */
package com.pelvazo.launcher.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The property enableForceApn reads the key enableForceApnSetting, and id reads _id. minVolume and
 * maxVolume arrive as strings rather than numbers. orientation, apn and apnName are var, so they
 * can be reassigned after parsing.
 */
@JsonClass(generateAdapter = true)
data class LockdownSettingResponse(
    @Json(name = "enableLauncher") val enableLauncher: Boolean,
    @Json(name = "enableDevicePullDown") val enableDevicePullDown: Boolean,
    @Json(name = "enableDataAlways") val enableDataAlways: Boolean,
    @Json(name = "enableNFCAlways") val enableNFCAlways: Boolean,
    @Json(name = "enableGPSAlways") val enableGPSAlways: Boolean,
    @Json(name = "enableAirplaneMode") val enableAirplaneMode: Boolean,
    @Json(name = "enablePowerButton") val enablePowerButton: Boolean,
    @Json(name = "enableRecentButton") val enableRecentButton: Boolean,
    @Json(name = "canViewAppIcon") val canViewAppIcon: Boolean,
    @Json(name = "enableVolumeRange") val enableVolumeRange: Boolean,
    @Json(name = "enableRotation") val enableRotation: Boolean,
    @Json(name = "enableForceApnSetting") val enableForceApn: Boolean?,
    @Json(name = "minVolume") val minVolume: String?,
    @Json(name = "maxVolume") val maxVolume: String?,
    @Json(name = "textColor") val textColor: String?,
    @Json(name = "wallpaper") val wallpaper: String?,
    @Json(name = "orientation") var orientation: String,
    @Json(name = "apn") var apn: String?,
    @Json(name = "apnName") var apnName: String?,
    @Json(name = "_id") val id: String?
)
