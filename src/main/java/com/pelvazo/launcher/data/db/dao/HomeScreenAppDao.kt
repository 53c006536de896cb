/*
 * Room DAO for home-screen app rows, matched by packageName. Reads are Flows that emit again on
 * table changes, writes suspend, and inserts replace rows that conflict.
 */
package com.pelvazo.launcher.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.pelvazo.launcher.data.db.entity.HomeScreenApp
import kotlinx.coroutines.flow.Flow

@Dao
interface HomeScreenAppDao {

    @Query("SELECT * FROM HomeScreenApp")
    fun getAll(): Flow<List<HomeScreenApp>>

    @Query("SELECT * FROM HomeScreenApp WHERE uid IN (:ids)")
    fun loadAllByIds(ids: IntArray): Flow<List<HomeScreenApp>>

    /**
     * If several rows share a packageName, LIMIT 1 returns only one of them, in unspecified order.
     */
    @Query("SELECT * FROM HomeScreenApp WHERE packageName IS :name LIMIT 1")
    fun findByPackageName(name: String): Flow<HomeScreenApp>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg homeScreenApps: HomeScreenApp)

    @Delete
    suspend fun delete(homeScreenApp: HomeScreenApp)

    @Query("DELETE FROM HomeScreenApp WHERE packageName IS :name")
    suspend fun deleteByPackageName(name: String)

    /**
     * Removes every row, after which the getAll Flow emits an empty list.
     */
    @Query("DELETE FROM HomeScreenApp")
    suspend fun deleteAll()

}
