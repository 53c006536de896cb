/*
 * Room table of installed apps, storing each app's label, package name, optional icon bytes and
 * mutable approved and show flags, with equality narrowed to identity fields.
 */
package com.pelvazo.launcher.data.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class App(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    @ColumnInfo(name = "label") val label: String,
    @ColumnInfo(name = "packageName") val packageName: String,
    @ColumnInfo(name = "icon", typeAffinity = ColumnInfo.BLOB) val icon: ByteArray?,
    @ColumnInfo(name = "approved") var approved: Boolean,
    @ColumnInfo(name = "show") var show: Boolean,
) {
    /**
     * Only id and packageName decide equality, so two rows differing in label, icon or flags
     * compare equal; hashCode combines the same two fields to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as App

        if (id != other.id) return false
        if (packageName != other.packageName) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + packageName.hashCode()
        return result
    }
}
