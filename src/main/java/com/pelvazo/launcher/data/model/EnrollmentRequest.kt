/*
 * Request body for Moshi pairing an enrollment id with a PIN under the same JSON keys.
 */
package com.pelvazo.launcher.data.model

import com.squareup.moshi.Json

data class EnrollmentRequest(
    @Json(name = "enrollmentId")
    val enrollmentId: String,

    @Json(name = "pin")
    val pin: String
)
