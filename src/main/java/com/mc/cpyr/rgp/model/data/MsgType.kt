package com.mc.cpyr.rgp.model.data

/** The kind of a chat message (MessageRecord.type): a plain message, a red packet, or the new-user red packet. */
enum class MsgType(val type: String) {
    DEFAULT("0"),
    RED_PACKET("1"),
    NEW_PACKET("2"),
}
