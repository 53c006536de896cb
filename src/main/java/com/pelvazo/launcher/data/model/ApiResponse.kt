/*
 * Generic wrapper whose only field, `success`, carries a response payload of type T.
 */
package com.pelvazo.launcher.data.model

data class ApiResponse <T>(val success: T)
