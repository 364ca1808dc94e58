package app.base.state

/** The outcome of a group-chat state request (HomeStateCollector): a repository result. */
typealias RpgEvent = app.lib.base.core.data.result.DataResult<*>
