package app.chat.feature.home.list

/** The conversation list's adapter is app/chat/home/RedPackListAdapter. */
typealias ConversationAdapter = app.chat.home.RedPackListAdapter
