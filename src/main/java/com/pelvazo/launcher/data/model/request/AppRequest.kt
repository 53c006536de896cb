/*
 * Holds one app's label, package name, approved flag and show flag.
 */
package com.pelvazo.launcher.data.model.request

data class AppRequest(
    var label: String,
    var packageName: String,
    val approved: Boolean,
    val show: Boolean,
)
