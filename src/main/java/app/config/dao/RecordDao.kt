package app.config.dao

import app.cache.model.MessageRecord

interface RecordDao
{
    fun insert(vararg session: MessageRecord)

    fun findAll(): MessageRecord

    fun findByName(value: String): List<MessageRecord>

    fun findByCode(value: String): List<MessageRecord>

    fun count(vararg session: MessageRecord): Int

    fun findRange(name: String, from: Int, to: Int): List<MessageRecord>

    fun findById(id: Int): List<MessageRecord>

    fun findByNameAndLimit(name: String, limit: Int): List<MessageRecord>

    fun countRange(from: Int, to: Int): Int
}
