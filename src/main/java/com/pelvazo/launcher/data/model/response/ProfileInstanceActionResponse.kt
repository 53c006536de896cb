/*
 * Describes one profile-instance action parsed by Moshi. All six keys are required and non-null,
 * and the id is read from _id.
 */
package com.pelvazo.launcher.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileInstanceActionResponse(
    @Json(name = "_id") val id: String,
    val order: Int,
    val action: String,
    val actionData: String,
    val percentage: Double,
    val status: String
)
