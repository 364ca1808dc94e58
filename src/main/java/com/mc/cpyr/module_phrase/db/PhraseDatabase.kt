/*
 * Room database holding one DataRecord table, reached through RecordSource. The companion builds a
 * single instance lazily from the application context. It is seeded from a bundled asset, allows
 * main-thread queries, and rebuilds on schema change.
 */
package com.mc.cpyr.module_phrase.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.core.model.DataRecord
import app.core.source.RecordSource
import app.ui.base.AppComponentHolder
import support.text.TextDecoder
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * 数据库
 *
 */
@Database(entities = [DataRecord::class], version = 1, exportSchema = false)
abstract class PhraseDatabase : RoomDatabase(){
    abstract fun phraseDao(): RecordSource

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so the builder runs once, on first access to the
         * instance.
         */
        val lazyDatabase: PhraseDatabase by lazy {
            val builder = androidx.room.Room.databaseBuilder(
                AppComponentHolder.baseAppComponent.application().applicationContext,
                PhraseDatabase::class.java,
                TextDecoder.decode(byteArrayOf(), 206)
            )
            // The asset is copied only when no database file exists yet.
            builder.createFromAsset(TextDecoder.decode(byteArrayOf(), 60))
            builder.allowMainThreadQueries()
            // A version change with no migration drops and recreates the tables rather than
            // failing.
            builder.fallbackToDestructiveMigration()
            builder.build()
        }

        /** The database, under the name the repository asks for it by. */
        val instance: PhraseDatabase
            get() = lazyDatabase

        init {
            TextDecoder.decode(byteArrayOf(), 187)
        }
    }
}
