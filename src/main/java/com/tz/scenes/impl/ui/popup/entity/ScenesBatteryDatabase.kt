package com.tz.scenes.impl.ui.popup.entity

import app.cache.dao.ItemDao

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import oO0O0O0.oo00OOOO.o000OOO

@Database(entities = [BatteryEntity::class], version = 2, exportSchema = false)
abstract class ScenesBatteryDatabase : RoomDatabase() {
    companion object {
        private var instance: ScenesBatteryDatabase? = null
        private val MIGRATION_1_2: Migration = object : Migration(
            1, 2
        ) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 236))
                database.execSQL(o000OOO.oOooo0O(byteArrayOf(), 108))
                database.execSQL(o000OOO.oOooo0O(byteArrayOf(), 150))
            }
        }

        fun getDatabase(context: Context?): ScenesBatteryDatabase {
            return Room.databaseBuilder(
                context!!,
                ScenesBatteryDatabase::class.java, Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 71)
            )
                .addMigrations(MIGRATION_1_2).build()
        }
    }

    abstract fun batteryDao(): ItemDao?
}
