/*
 * Carries a profile action for retry: missing IDs or action become empty strings, but actionData
 * is required.
 */
package com.pelvazo.launcher.data.model.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileActionRetryPayload(
    val profileInstanceId: String = "",
    val actionId: String = "",
    val action: String = "",
    val actionData: String
)
