/*
 * Moshi's generated adapter reads an optional success flag, which is null when absent.
 */
package com.pelvazo.launcher.data.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppResponse(
    val success: Boolean?
)
