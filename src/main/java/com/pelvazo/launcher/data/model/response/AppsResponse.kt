/*
 * Holds the apps list of AppRequest; the generated adapter rejects a null or missing list.
 */
package com.pelvazo.launcher.data.model.response

import com.pelvazo.launcher.data.model.request.AppRequest
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppsResponse(
    val apps: List<AppRequest>
)
