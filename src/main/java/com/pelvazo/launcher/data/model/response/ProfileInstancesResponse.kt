/*
 * Moshi model for a list of profile instances read from deviceProfileInstances.
 */
package com.pelvazo.launcher.data.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileInstancesResponse(
    val deviceProfileInstances: List<ProfileInstanceResponse>
)
