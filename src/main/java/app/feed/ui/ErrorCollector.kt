package app.feed.ui

/** The sleep page's load error handler (CooldownViewModel names it so): errors are ignored, as ErrorConsumer does. */
typealias ErrorCollector = ErrorConsumer
