package app.chat.item

/** A notice row of the chat list (app/message/model). */
typealias NoticeItem = app.message.model.MessageItemModel
