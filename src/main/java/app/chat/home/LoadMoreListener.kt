package app.chat.home

/** Loads older messages when the list reaches its end. */
typealias LoadMoreListener = ChartLoadTask
