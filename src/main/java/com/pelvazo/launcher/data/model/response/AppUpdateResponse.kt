/*
 * Wraps one AppRequest under deviceLauncherApp; the generated adapter fails if it is missing or
 * null.
 */
package com.pelvazo.launcher.data.model.response

import com.pelvazo.launcher.data.model.request.AppRequest
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppUpdateResponse(
    val deviceLauncherApp: AppRequest
)
