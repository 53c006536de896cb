/*
 * Holds a token string with its PIN; the PIN can be replaced but the token cannot.
 */
package com.pelvazo.launcher.data.model

data class Token(
    val token: String,
    var pin: String
)
