/*
 * Carries the single token string returned by an enrollment response.
 */
package com.pelvazo.launcher.data.model

data class EnrollmentResponse(
    val token: String
)
