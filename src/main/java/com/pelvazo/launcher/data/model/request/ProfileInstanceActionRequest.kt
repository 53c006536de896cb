/*
 * Pairs a profile instance id and action id with a status string and a Double percentage.
 */
package com.pelvazo.launcher.data.model.request

data class ProfileInstanceActionRequest(
        val profileInstanceId: String,
        val profileInstanceActionId: String,
        val status: String,
        val percentage: Double
)
