/*
 * Room data-access interface over the MessageRecord table, where messages are grouped by sessionId
 * and ordered by msgTime with messageId as tie-breaker. Reads either pick one row, filter a
 * session, or page backwards from a given messageId.
 */
package app.config.dao

import app.cache.model.MessageRecord
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface RecordDao
{
    // Rows whose key already exists are skipped silently instead of replacing the stored row.
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(vararg session: MessageRecord)

    // Returns only one row, the oldest with notifyState 0, with ties broken by messageId. It
    // returns null when no such row exists.
    @Query("SELECT * FROM MessageRecord WHERE notifyState = 0 ORDER BY msgTime, messageId LIMIT 1")
    fun findAll(): MessageRecord?

    @Query("SELECT * FROM MessageRecord WHERE type = :value")
    fun findByName(value: String): List<MessageRecord>

    // Returns the messages of one session whose isRead flag is 0.
    @Query("SELECT * FROM MessageRecord WHERE sessionId = :value AND isRead = 0")
    fun findByCode(value: String): List<MessageRecord>

    // This is an update, not a count: rows are matched by primary key, and the return value is how
    // many rows were changed.
    @Update
    fun count(vararg session: MessageRecord): Int

    // Pages backwards through a session. With from=100 and to=20, it returns up to 20 rows whose
    // messageId is below 100, newest msgTime first.
    @Query("SELECT * FROM MessageRecord WHERE sessionId = :name AND messageId < :from ORDER BY msgTime DESC, messageId DESC LIMIT :to")
    fun findRange(name: String, from: Int, to: Int): List<MessageRecord>

    @Query("SELECT * FROM MessageRecord WHERE messageId = :id")
    fun findById(id: Int): List<MessageRecord>

    @Query("SELECT * FROM MessageRecord WHERE sessionId = :name ORDER BY msgTime DESC, messageId DESC LIMIT :limit")
    fun findByNameAndLimit(name: String, limit: Int): List<MessageRecord>

    // BETWEEN includes both ends, so from=5 and to=10 counts ids 5 through 10, at most six rows.
    @Query("SELECT COUNT(*) FROM MessageRecord WHERE messageId BETWEEN :from AND :to")
    fun countRange(from: Int, to: Int): Int

    /** The latest [limit] stored messages of every session (the red-packet detail's records). */
    @Query("SELECT * FROM MessageRecord ORDER BY msgTime DESC, messageId DESC LIMIT :limit")
    fun findLatest(limit: Int): List<MessageRecord>
}
