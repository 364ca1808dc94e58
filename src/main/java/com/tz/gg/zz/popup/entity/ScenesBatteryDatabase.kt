/*
 * Defines a Room database over the ScenesBatteryPlan entity at schema version 2, exposing a
 * PageDao. The companion holds a nullable instance slot, a version 1 to 2 migration that runs
 * three decoded SQL statements in order, and buildDatabase, which attaches that migration when
 * building from a decoded database name.
 */
package com.tz.gg.zz.popup.entity

import android.content.Context
import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.cache.dao.PageDao
import com.common.text.codec.bytes.ByteDecoder
import oOOo0O0.ooOoO0OO.oo00OOO_2

@Database(
    entities = [ScenesBatteryPlan::class],
    version = 2,
    exportSchema = false,
)
abstract class ScenesBatteryDatabase : RoomDatabase() {
    abstract fun sceneDao(): PageDao

    companion object {
        @JvmField
        var instance: ScenesBatteryDatabase? = null

        @JvmField
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL(oo00OOO_2.o00oOo(byteArrayOf(), 62))
                database.execSQL(ByteDecoder.decode(byteArrayOf(), 92))
                database.execSQL(ByteDecoder.decode(byteArrayOf(), 41))
            }
        }

        init {
            oo00OOO_2.o00oOo(byteArrayOf(), 8)
        }

        /**
         * Each call builds a new database object; it neither reads nor sets instance.
         */
        fun buildDatabase(context: Context): ScenesBatteryDatabase {
            return oo00OOO_2.o0OOoo0o(
                context,
                ScenesBatteryDatabase::class.java,
                oo00OOO_2.o00oOo(byteArrayOf(), 98)
            ).addMigrations(
                MIGRATION_1_2
            ).build()
        }
    }

}
