package app.chat.feature.home.model

/** The conversation list's red-packet message is the message row model of app/message/model. */
typealias RedPacketMessage = app.message.model.MessageViewModel
