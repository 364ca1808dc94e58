package app.chat.group.flow

import app.crypto.base64.Base64Decryptor
import kotlinx.coroutines.flow.FlowCollector
import app.common.result.Event

/**
 * 群聊数据流出错时发出错误事件。
 */
suspend fun <T> FlowCollector<Event<T>>.emitError() {
    emit(Event.ErrorEvent(Base64Decryptor.decodeBase64(byteArrayOf(), 15)))
}
