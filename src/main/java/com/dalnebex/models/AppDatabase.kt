/*
 * Room database over the User table at schema version 1, exposing its DAO and a transactional wipe
 * of all tables.
 */
package com.dalnebex.models

import androidx.room.Database
import androidx.room.RoomDatabase

import com.dalnebex.models.dao.UserDao
import com.dalnebex.models.entities.User

@Database(entities = [User::class], version = 1, exportSchema = false)

abstract class AppDatabase: RoomDatabase() {

    abstract fun userDao(): UserDao

    fun resetDao(){
        this.run {
            beginTransaction()
            try {
                clearAllTables()
                // Without this mark, endTransaction rolls the clear back.
                setTransactionSuccessful()
            } finally {
                endTransaction()
            }
        }
    }
}
