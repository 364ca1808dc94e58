/*
 * Room database at schema version 2 with a single MessageRecord table, reached through the
 * RecordDao that Room generates behind dataDao.
 */
package com.mc.cpyr.rgp.model.source.local.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.cache.model.MessageRecord
import app.config.dao.RecordDao
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * 数据库
 *
 */
@Database(entities = [MessageRecord::class], version = 2, exportSchema = false)
abstract class AppDataBase : RoomDatabase(){
    abstract fun dataDao(): RecordDao
    companion object{
        init {
            StringDecoder.decode(byteArrayOf(), 213)
        }
    }
}
