/*
 * Implements the group chat service on top of the local message DAO and a remote red-pack service.
 * Every read method builds a cold Flow that runs its query only when collected, switches the work
 * to Dispatchers.IO with flowOn, and turns any exception into a DataResult.Error instead of
 * throwing. deleteGroup instead uses an RxJava stream to fetch messages remotely and store them in
 * the database. setMuted and getChatFlow call the DAO directly on the caller's thread, so callers
 * must keep them off the main thread.
 */
package com.mc.cpyr.rgp.model.repo.impl

import Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000
import app.cache.model.AdParams
import app.cache.model.ChatSession as GroupChatInfo
import app.cache.model.MessageRecord
import app.cache.model.SessionRequest
import app.chat.group.flow.GroupChatService as GroupChat
import app.redpack.api.RedPackService
import app.cache.livedata.DeviceParams as RequestParams
import app.core.log.config.LogConfig
import app.lib.base.core.data.result.DataResult
import app.lib.base.core.log.printer.AppLogger

import com.mc.cpyr.rgp.model.data.GroupChatResponseWrap
import com.mc.cpyr.rgp.model.data.GroupMsgResponseWrap
import com.mc.cpyr.rgp.model.data.MsgType
import com.mc.cpyr.rgp.model.source.local.db.AppDataBase

import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

import oO0O0O0.oo00OOOO.o000OOO

/**
 * The database and the service passed to the constructor are the only state shared by all methods;
 * the class caches nothing between calls.
 */
class GroupChatImpl(private val redPackService: RedPackService, private val db: AppDataBase) : GroupChat {

    companion object {
        init {
            // Runs once, when the class is first initialized, before any instance is created.
            o0oo0000.o0oo0000(byteArrayOf(), 218)
        }
    }

    /**
     * When z is false, this only logs and returns. When z is true, it seeds one NEW_PACKET record,
     * but only if none exists yet, so repeated true calls insert a single record.
     */
    override fun setMuted(z: Boolean) {
        if (!z) {
            if (LogConfig.isEnabled(1)) {
                AppLogger.tag(o000OOO.oOooo0O(byteArrayOf(), 137) + GroupChatImpl::class.java.simpleName).i(o000OOO.oOooo0O(byteArrayOf(), 128).toString())
            }
            return
        }

        // The DAO may return null here, so both the null case and the empty case lead to seeding.
        val messageList = db.dataDao().queryByType(MsgType.NEW_PACKET.type)
        if (messageList == null || messageList.isEmpty()) {
            if (LogConfig.isEnabled(1)) {
                AppLogger.tag(o000OOO.oOooo0O(byteArrayOf(), 64) + GroupChatImpl::class.java.simpleName).i(o000OOO.oOooo0O(byteArrayOf(), 45).toString())
            }
            // 1. 创建初始消息 对象
            val initialMessage = MessageRecord(
                0,
                o0oo0000.o0oo0000(byteArrayOf(), 195),
                o000OOO.oOooo0O(byteArrayOf(), 154),
                o000OOO.oOooo0O(byteArrayOf(), 40),
                MsgType.NEW_PACKET.type,
                o0oo0000.o0oo0000(byteArrayOf(), 240),
            )
            // 2. 插入数据库
            db.dataDao().insert(initialMessage)
        }
    }

    /**
     * This flow never emits Error to the collector. The map runs after flowOn, in the collector's
     * context, and turns a caught failure into Success(0). For example, three unread rows give
     * Success(3), and a DAO exception gives Success(0).
     */
    override suspend fun getAllNoReadMsgNumForSessionId(sessionId: String): Flow<DataResult<Int>> {
        return flow<DataResult<List<MessageRecord>>> {
            emit(DataResult.Success(db.dataDao().queryUnread(sessionId)))
        }.catch {
            emit(DataResult.Error(it.toString()))
        }.flowOn(Dispatchers.IO)
            .map {
                if (it.isSuccess()) {
                    // The !! relies on a successful result always carrying a non-null list.
                    DataResult.Success(it.data!!.size)
                } else {
                    DataResult.Success(0)
                }
            }
    }

    /**
     * A lastReadMessageId of exactly 1 fetches the newest limit rows and ignores offset. Any other
     * value pages instead: offset 20 with limit 10 calls queryPage(sessionId, 20, 10).
     */
    override suspend fun getMessages(sessionId: String, offset: Int, lastReadMessageId: Int, limit: Int): Flow<DataResult<List<MessageRecord>>> {
        return flow<DataResult<List<MessageRecord>>> {
            val messageList: List<MessageRecord>
            if(lastReadMessageId == 1){
                messageList = db.dataDao().queryLatest(sessionId, limit)
            }else{
                messageList = db.dataDao().queryPage(sessionId, offset, limit)
            }
            if (messageList.isNotEmpty()) {
                // The result is sorted ascending by msg_id, whatever order the DAO returned.
                val sortedMsgList = messageList.sortedBy { it.msg_id }
                if (LogConfig.isEnabled(1)) {
                    AppLogger.tag(o000OOO.oOooo0O(byteArrayOf(), 114) + FlowCollector::class.java.simpleName).i(sortedMsgList.toString())
                }
                emit(DataResult.Success(sortedMsgList))
            } else {
                // An empty page is reported as Error, not as an empty Success, so callers can
                // treat it as the end of the data.
                emit(DataResult.Error(o000OOO.oOooo0O(byteArrayOf(), 176)))
            }
        }.catch {
            emit(DataResult.Error(o000OOO.oOooo0O(byteArrayOf(), 75)))
        }.flowOn(Dispatchers.IO)
    }

    override fun checkMembership(groupId: String): Flow<DataResult<Boolean>> {
        return flow<DataResult<Boolean>> {
            // Each unread message is marked read and written back one row at a time. If an update
            // throws partway through, the earlier rows stay updated and the flow emits Error.
            val messageList = db.dataDao().queryUnread(groupId)
            for (message in messageList) {
                message.readStatus = 1
                db.dataDao().update(message)
            }
            emit(DataResult.Success(true))
        }.catch {
            emit(DataResult.Error(o0oo0000.o0oo0000(byteArrayOf(), 206)))
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun getGroups(): Flow<DataResult<List<GroupChatInfo>>> {
        return flow<DataResult<List<GroupChatInfo>>> {
            // The cast throws if the service returns another type, and catch turns that into
            // Error. Success requires both isOk and hasData.
            val response = redPackService.getSession(RequestParams.buildSignature(RequestParams.toPairs(AdParams()))) as GroupChatResponseWrap
            if (response.isOk() && response.hasData()) {
                emit(DataResult.Success(response.getData()!!))
            } else {
                emit(DataResult.Error(o000OOO.oOooo0O(byteArrayOf(), 133)))
            }
        }.catch {
            emit(DataResult.Error(o000OOO.oOooo0O(byteArrayOf(), 162)))
        }.flowOn(Dispatchers.IO)
    }

    override fun deleteGroup(Id: String) {
        // The request is fire-and-forget: the method returns at once, and the subscription runs
        // entirely on the IO scheduler.
        redPackService.sendMsg(
            RequestParams.buildSignature(
                RequestParams.toPairs(
                    SessionRequest(
                        o0oo0000.o0oo0000(byteArrayOf(), 183),
                        Id
                    )
                )
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(onError = { exception ->
                if (LogConfig.isEnabled(1)) AppLogger.tag(o0oo0000.o0oo0000(byteArrayOf(), 155) + GroupChatImpl::class.java.simpleName).e(o000OOO.oOooo0O(byteArrayOf(), 3) + exception.message)
            }, onNext = { response: GroupMsgResponseWrap ->
                if (response.isOk() && response.hasData()) {
                    // Each session in the response is handled on its own, and sessions whose
                    // messages are null are skipped.
                    response.getData()?.forEach { data ->
                        data.messages?.let { messages ->
                            messages.forEach { message ->
                                message.minTime = data.minTime
                                // Every message is stamped with its own session's minTime and
                                // maxTime before storing.
                                message.maxTime = data.maxTime
                            }
                            // Stores each session's messages with a single batch insert by
                            // spreading them as varargs.
                            db.dataDao().insert(*messages.toTypedArray())
                            if (LogConfig.isEnabled(1)) {
                                AppLogger.tag(o000OOO.oOooo0O(byteArrayOf(), 70) + GroupChatImpl::class.java.simpleName).i(o0oo0000.o0oo0000(byteArrayOf(), 214).toString())
                            }
                        }
                    }
                }
            })
    }

    override suspend fun countMessages(sessionId: Int, startTime: Int): Flow<DataResult<Int>> {
        return flow<DataResult<Int>> {
            val count = db.dataDao().queryCount(sessionId, startTime)
            // A count of zero or less is reported as Error, so Success always carries a positive
            // number.
            if (count > 0) {
                emit(DataResult.Success(count))
            } else {
                emit(DataResult.Error(o000OOO.oOooo0O(byteArrayOf(), 180)))
            }
        }.catch {
            emit(DataResult.Error(o0oo0000.o0oo0000(byteArrayOf(), 65)))
        }.flowOn(Dispatchers.IO)
    }

    override fun getChatFlow(): MessageRecord? {
        val chatFlow = db.dataDao().queryPending()
        if (chatFlow == null) {
            return null
        } else {
            // Before returning the pending record, this sets showStatus to 1 and persists it, so
            // the returned object and the stored row agree.
            chatFlow.showStatus = 1
            db.dataDao().update(chatFlow)
            return chatFlow
        }
    }
}
