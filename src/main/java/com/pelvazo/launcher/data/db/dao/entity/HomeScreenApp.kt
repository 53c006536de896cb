/*
 * Immutable record pairing an integer id with an optional label and package name; the data class
 * supplies equality and copy.
 */
package com.pelvazo.launcher.data.db.dao.entity

data class HomeScreenApp(
    val id: Int,
    val label: String?,
    val packageName: String?
)
