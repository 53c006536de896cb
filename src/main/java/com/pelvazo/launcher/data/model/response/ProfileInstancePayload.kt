/*
 * Moshi-generated wrapper that nests one profile instance under the profileInstance key.
 */
package com.pelvazo.launcher.data.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileInstancePayload(
    val profileInstance: ProfileInstanceResponse
)
