package app.chat.home

/** The list whose rows the load-more task pages: the conversation adapter. */
typealias ChatListHolder = RedPackListAdapter
