package com.chat.app.home.model

import app.cache.model.MessageRecord
import app.message.model.MessageViewModel
import app.message.model.toViewModel as toMessage

/** A stored message as a row of the red-packet detail's record list: head image, name and text. */
fun MessageRecord.toViewModel(): MessageViewModel = toMessage().also {
    it.avatarUrl = head
    it.sender = name
    it.messageText.set(message)
}
