/*
 * Maps the JSON key launcherSetting onto the lockdownSetting property, which is null when that key
 * is missing or null.
 */
package com.pelvazo.launcher.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LockdownSettingGeneralResponse(
    @Json(name = "launcherSetting") val lockdownSetting: LockdownSettingResponse?
)
