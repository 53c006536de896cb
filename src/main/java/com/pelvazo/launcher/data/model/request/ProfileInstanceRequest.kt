/*
 * Pairs a profile instance id with a status string, both required and non-null.
 */
package com.pelvazo.launcher.data.model.request

data class ProfileInstanceRequest(
    val profileInstanceId: String,
    val status: String,
)
