/*
 * Room table of home-screen entries keyed by a caller-supplied id, with nullable label and package
 * name.
 */
package com.pelvazo.launcher.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class HomeScreenApp(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "label") val label: String?,
    @ColumnInfo(name = "packageName") val packageName: String?
)
