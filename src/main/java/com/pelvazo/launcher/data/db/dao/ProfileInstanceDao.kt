/*
 * Room DAO for profile_instance rows. It offers lookup by id, an observable list of all instances,
 * insert-or-replace, deletion, and a read of one instance's actions sorted by order.
 */
package com.pelvazo.launcher.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.pelvazo.launcher.data.db.entity.profileinstance.ProfileInstanceActionEntity
import com.pelvazo.launcher.data.db.entity.profileinstance.ProfileInstanceEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged

@Dao
abstract class ProfileInstanceDao {

    @Transaction
    @Query("SELECT * FROM profile_instance WHERE id = :profileInstanceId LIMIT 1")
    abstract suspend fun getProfileInstanceById(profileInstanceId: String): ProfileInstanceEntity

    /**
     * Room's Flow queries again and emits on any write to the table, even one that leaves the rows
     * equal. distinctUntilChanged drops a list equal to the one before, so collectors react only
     * to real changes.
     */
    fun getAll(): Flow<List<ProfileInstanceEntity>> = getAllImpl().distinctUntilChanged()

    @Transaction
    @Query("SELECT * FROM profile_instance")
    protected abstract fun getAllImpl():  Flow<List<ProfileInstanceEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(profileInstance: ProfileInstanceEntity)

    @Delete
    abstract suspend fun delete(profileInstanceList: List<ProfileInstanceEntity>)

    @Transaction
    @Query("SELECT * FROM profile_instance_action WHERE profileInstanceId = :profileInstanceId order by `order`")
    abstract suspend fun getAllByProfileInstance(profileInstanceId: String): List<ProfileInstanceActionEntity>

    /**
     * SQLite table names are not case-sensitive, so PROFILE_INSTANCE matches the profile_instance
     * table.
     */
    @Query("DELETE FROM PROFILE_INSTANCE WHERE id = :profileInstanceId")
    abstract suspend fun deleteById(profileInstanceId: String)
}
