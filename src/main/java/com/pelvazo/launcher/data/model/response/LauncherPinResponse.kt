/*
 * Reads the launcherPin JSON field as a nullable string through a Moshi-generated adapter.
 */
package com.pelvazo.launcher.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LauncherPinResponse(
    @Json(name = "launcherPin")
    val launcherPin: String?
)
