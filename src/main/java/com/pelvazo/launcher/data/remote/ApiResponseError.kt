/*
 * Error body shape: an untyped success value plus code-and-message error entries.
 */
package com.pelvazo.launcher.data.remote

data class ApiResponseError(
    val success: Any? = null,
    val errors: List<Error>
) {
    data class Error(
        val code: String,
        val message: String
    )
}
