/*
 * Room DAO for user_table: a LiveData of all rows, lookups by id or name, inserts that ignore
 * conflicting rows, field updates, and a transactional replace of every row.
 */
package com.dalnebex.models.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.dalnebex.models.entities.User

@Dao
abstract class UserDao {

    @Query("SELECT * from user_table")
    abstract fun getAllUsers(): LiveData<List<User>>

    /**
     * LIKE matching: % or _ in the argument act as wildcards.
     */
    @Query("SELECT * from user_table where user_id like :user_id")
    abstract fun getUserWithId(user_id: String): User?

    @Query("SELECT * from user_table where username like :name")
    abstract fun getUsersWithName(name: String): List<User>


    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(user: User)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insert(lst: List<User>)



    @Query("DELETE FROM user_table")
    abstract fun deleteAllUsers()

    @Query("UPDATE user_table SET username = :username, profile_image = :profile_image, user_image= :user_image  WHERE user_id = :user_id")
    abstract fun update(user_id: String, username: String, profile_image: String, user_image : String)

    /**
     * Each user goes through the four-field update; a null field throws at that user, leaving
     * earlier updates applied.
     */
    open fun update(lst: List<User>) {
        lst.map {
            update(it.user_id!!, it.username!!, it.profile_image!!, it.user_image!!)
        }
    }

    /**
     * One transaction, so a failed insert rolls back the delete.
     */
    @Transaction
    open fun refresh(users: List<User>) {
        deleteAllUsers()
        insert(users)
    }
}
