package com.mc.cpyr.rgp.model.source.local.db

import androidx.room.RoomDatabase
import app.config.dao.RecordDao
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * 数据库
 *
 */
abstract class AppDataBase : RoomDatabase(){
    abstract fun dataDao(): RecordDao
    companion object{
        init {
            StringDecoder.decode(byteArrayOf(), 213)
        }
    }
}
