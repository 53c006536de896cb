/*
 * Moshi model of one device profile instance; the JSON _id field maps to id, and status stays a
 * plain string.
 */
package com.pelvazo.launcher.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileInstanceResponse(
    @Json(name = "_id") val id: String,
    val profileId: String,
    val deviceModel: String,
    val actions: List<ProfileInstanceActionResponse>,
    val status: String
)
