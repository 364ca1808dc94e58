package app.lib.arch.core.data.result.event

/** The repository flows' events under the names the RpgRepository flow bodies use (app.base.result). */
typealias DataEvent<T> = app.base.result.SuccessEvent<T>

typealias ErrorEvent = app.base.result.ErrorEvent
