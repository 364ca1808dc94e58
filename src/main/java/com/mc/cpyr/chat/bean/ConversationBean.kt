/*
 * Holds one conversation entry for display. The count, last message and red-dot flags are
 * observable wrappers, so bound views update when their values are set. The class is Serializable.
 * lastMessage is transient, so Java serialization skips it and does not restore it.
 */
package com.mc.cpyr.chat.bean

import app.crypto.base64.Base64Decryptor
import shared.util.text.builder.DecodedTextBuilder

import android.text.SpannableString

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.xandroidmw.zxctsoptic.R

import java.io.Serializable

import app.strings.lookup.codes.decoder.StringDecoder

/**
 * 会话展示YYDS
 */
data class ConversationBean(
    var pid: String = "",
    var sessionId: String? = "", //conversationId
    var sessionName: String? = "", //会话名称
    var head: String? = "", //会话头像
    var unReadCount: ObservableField<String> = ObservableField(""),  //未读消息
    @Transient var lastMessage: ObservableField<SpannableString> = ObservableField(SpannableString.valueOf("")),
    var defErrorID: Int = R.drawable.ig1
) : Serializable {

    /**
     * These flags are declared in the class body, so the generated equals, hashCode, copy and
     * componentN functions leave them out.
     */
    var showCommonRedStatus: ObservableBoolean = ObservableBoolean(false)
    var showSystemRedStatus: ObservableBoolean = ObservableBoolean(false)

    /**
     * Uses == against a fixed decoded constant, so a null sessionId does not throw.
     */
    fun isSystemMsg(): Boolean {
        return sessionId == StringDecoder.decode(byteArrayOf(), 74)
    }

    /**
     * Replaces the generated toString with decoded labels, one before each constructor property.
     * unReadCount and lastMessage are appended as ObservableField objects, not through get(). The
     * red-dot flags are not included.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 155)).append(pid)
            .append(StringDecoder.decode(byteArrayOf(), 106)).append(sessionId)
            .append(Base64Decryptor.decrypt(byteArrayOf(), 1)).append(sessionName)
            .append(StringDecoder.decode(byteArrayOf(), 61)).append(head)
            .append(StringDecoder.decode(byteArrayOf(), 4)).append(unReadCount)
            .append(StringDecoder.decode(byteArrayOf(), 222)).append(lastMessage)
            .append(StringDecoder.decode(byteArrayOf(), 156)).append(defErrorID)
        return DecodedTextBuilder.finish(byteArrayOf(), 210, builder)
    }
}
