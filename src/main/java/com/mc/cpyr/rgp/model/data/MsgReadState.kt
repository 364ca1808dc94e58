package com.mc.cpyr.rgp.model.data

/** Whether a chat message (its red packet) has been opened: a new message is DEFAULT, an opened one CLICK. */
enum class MsgReadState(val state: Int) {
    DEFAULT(0),
    CLICK(1),
}
