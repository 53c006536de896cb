/*
 * Room DAO for the App table. Reads are Flows that emit again whenever the table changes, writes
 * suspend, and inserts replace any row whose primary key already exists.
 */
package com.pelvazo.launcher.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.pelvazo.launcher.data.db.entity.App
import kotlinx.coroutines.flow.Flow

@Dao
interface AppDao {

    @Query("SELECT * FROM App")
    fun getAll(): Flow<List<App>>

    @Query("SELECT * FROM App WHERE uid IN (:ids)")
    fun loadAllByIds(ids: IntArray): Flow<List<App>>

    /**
     * IS compares like = but also matches NULL. If several rows share a package, LIMIT 1 returns
     * just one of them, in unspecified order.
     */
    @Query("SELECT * FROM App WHERE package IS :name LIMIT 1")
    fun findByPackageName(name: String): Flow<App>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(vararg apps: App)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(apps: List<App>)

    @Update
    suspend fun update(app: App)

    @Query("SELECT COUNT(*) FROM App")
    suspend fun count(): Int

    @Delete
    suspend fun delete(app: App)

    @Query("DELETE FROM App WHERE package IS :name")
    suspend fun deleteByPackageName(name: String)

    /**
     * An empty list deletes nothing.
     */
    @Query("DELETE FROM App WHERE package IN (:packages)")
    suspend fun deleteByPackageNames(packages: List<String>)
}
