package app.base.result

/** A repository call that succeeded, with its data. */
class SuccessEvent<T>(val data: T)

/** A repository call that failed, with the server's message. */
class ErrorEvent(val message: String? = null)
