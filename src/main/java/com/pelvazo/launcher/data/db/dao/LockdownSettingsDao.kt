/*
 * Room DAO for lockdown setting rows keyed by uid. Flow reads emit again on table changes, writes
 * suspend, and inserts replace rows with the same key.
 */
package com.pelvazo.launcher.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.pelvazo.launcher.data.db.entity.LockdownSetting
import kotlinx.coroutines.flow.Flow

@Dao
interface LockdownSettingsDao {

    @Query("SELECT * FROM LockdownSetting")
    fun getAll(): Flow<List<LockdownSetting>>

    @Query("SELECT * FROM LockdownSetting WHERE uid = :id")
    fun findById(id: String): Flow<LockdownSetting>

    /**
     * This call blocks instead of suspending, and Room throws if it runs on the main thread unless
     * main-thread queries are allowed.
     */
    @Query("SELECT * FROM LockdownSetting WHERE uid = :remoteId")
    fun findByRemoteId(remoteId: String): LockdownSetting

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg settings: LockdownSetting)

    @Delete
    suspend fun delete(setting: LockdownSetting)

    @Query("DELETE FROM LockdownSetting WHERE uid = :id")
    suspend fun deleteById(id: String)

    @Update
    suspend fun update(setting: LockdownSetting)

    /**
     * Returns true once the table holds any row and false when it is empty.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM LockdownSetting)")
    suspend fun isExists(): Boolean
}
