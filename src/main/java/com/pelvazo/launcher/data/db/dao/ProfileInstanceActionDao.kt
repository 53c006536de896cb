/*
 * Room DAO for profile_instance_action rows. Each row links to a profile instance through
 * profileInstanceId and is ranked by its order column. Rows can be read per profile, by failed
 * status, or all at once.
 */
package com.pelvazo.launcher.data.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.pelvazo.launcher.data.db.entity.profileinstance.ProfileInstanceActionEntity

@Dao
abstract class ProfileInstanceActionDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(profileInstanceAction: ProfileInstanceActionEntity)

    /**
     * REPLACE only applies to constraint conflicts during the UPDATE. A row whose primary key
     * matches nothing is left unchanged.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun update(profileInstanceAction: ProfileInstanceActionEntity)

    @Delete
    abstract suspend fun delete(profileInstanceActionList: List<ProfileInstanceActionEntity>)

    @Query("SELECT * FROM profile_instance_action WHERE id = :profileInstanceActionId")
    abstract suspend fun getByAction(profileInstanceActionId: String): ProfileInstanceActionEntity

    /**
     * order is quoted in backticks because it is an SQL keyword. DESC LIMIT 1 picks the highest
     * order, so orders 1, 2 and 3 return the action with 3, and a profile with no actions gives
     * null.
     */
    @Transaction
    @Query("SELECT * FROM profile_instance_action WHERE profileInstanceId = :profileInstanceId order by `order` DESC limit 1")
    abstract suspend fun getLastActionByProfile(profileInstanceId: String): ProfileInstanceActionEntity?

    @Transaction
    @Query("SELECT * FROM profile_instance_action WHERE profileInstanceId = :profileInstanceId order by `order`")
    abstract suspend fun getAllByProfileInstance(profileInstanceId: String): List<ProfileInstanceActionEntity>

    /**
     * Matches the exact text 'Failed' and returns the rows lowest order first.
     */
    @Transaction
    @Query("SELECT * FROM profile_instance_action WHERE status = 'Failed' order by `order` ASC")
    abstract suspend fun getAllFailedProfileInstanceActions(): List<ProfileInstanceActionEntity>

    @Transaction
    @Query("SELECT * FROM profile_instance_action;")
    abstract suspend fun getAll(): List<ProfileInstanceActionEntity>
}
