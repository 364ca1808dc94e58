package com.mc.cpyr.module_phrase.db

import androidx.room.RoomDatabase
import app.core.source.RecordSource
import app.ui.base.AppComponentHolder
import app.security.text.codec.impl.TextDecoder
import lib.text.StringDecoder

/**
 * 数据库
 *
 */
abstract class PhraseDatabase : RoomDatabase(){
    abstract fun phraseDao(): RecordSource

    companion object {
        val lazyDatabase: PhraseDatabase by lazy {
            val builder = StringDecoder.databaseBuilder(
                AppComponentHolder.baseAppComponent.application().applicationContext,
                PhraseDatabase::class.java,
                TextDecoder.decode(byteArrayOf(), 206)
            )
            builder.O0o0ooo = TextDecoder.decode(byteArrayOf(), 60)
            builder.o0OOO000 = true
            builder.o0OOo000()
            builder.build()
        }

        init {
            TextDecoder.decode(byteArrayOf(), 187)
        }
    }
}
