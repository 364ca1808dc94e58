package app.chat.home

/** The red packet to open: the ad result consumer holds the page, the message, its row and the flag. */
typealias RedPackOpenParams = MessageEventConsumer<*>
