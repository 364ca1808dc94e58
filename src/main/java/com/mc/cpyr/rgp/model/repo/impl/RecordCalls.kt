package com.mc.cpyr.rgp.model.repo.impl

import app.cache.model.MessageRecord
import app.cache.model.SessionConfig
import app.config.dao.RecordDao

/*
 * GroupChatImpl names the chat message table's queries (RecordDao) and the message fields
 * (MessageRecord, SessionConfig) by other names than the classes declare; these map them.
 */

/** The messages of a type. */
fun RecordDao.queryByType(type: String): List<MessageRecord> = findByName(type)

/** The messages of a session not read yet. */
fun RecordDao.queryUnread(sessionId: String): List<MessageRecord> = findByCode(sessionId)

/** The newest [limit] messages of a session. */
fun RecordDao.queryLatest(sessionId: String, limit: Int): List<MessageRecord> = findByNameAndLimit(sessionId, limit)

/** A page of a session's messages older than the message [offset] (its id), newest first. */
fun RecordDao.queryPage(sessionId: String, offset: Int, limit: Int): List<MessageRecord> = findRange(sessionId, offset, limit)

/** The number of messages whose ids lie in a range. */
fun RecordDao.queryCount(from: Int, to: Int): Int = countRange(from, to)

/** The oldest message not shown yet, or null. */
fun RecordDao.queryPending(): MessageRecord? = findAll()

/** Saves changed messages. */
fun RecordDao.update(vararg message: MessageRecord): Int = count(*message)

val MessageRecord.msg_id: Int
    get() = messageId

var MessageRecord.readStatus: Int
    get() = isRead
    set(value) {
        isRead = value
    }

var MessageRecord.showStatus: Int
    get() = notifyState
    set(value) {
        notifyState = value
    }

var MessageRecord.minTime: Int
    get() = minMsgTime
    set(value) {
        minMsgTime = value
    }

var MessageRecord.maxTime: Int
    get() = maxMsgTime
    set(value) {
        maxMsgTime = value
    }

/** The messages of a session's queue. */
val SessionConfig.messages: List<MessageRecord>?
    get() = queue?.filterNotNull()

val SessionConfig.minTime: Int
    get() = minMsgTime

val SessionConfig.maxTime: Int
    get() = maxMsgTime

/** An answer's data (ApiResponse keeps it in a property). */
fun <T> app.cache.model.ApiResponse<T>.getData(): T? = data
