package app.chat.item

/** A red-packet message of the chat list (app/message/model). */
typealias ChatMessageItem = app.message.model.MessageViewModel
