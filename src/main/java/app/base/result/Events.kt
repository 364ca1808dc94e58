package app.base.result

/** What a repository flow emits: a success with its data, or an error with the server's message. */
abstract class ResultEvent<out T>(val data: T?, val message: String?) {
    fun isSuccess(): Boolean = this is SuccessEvent<*>

    fun isError(): Boolean = this is ErrorEvent

    /** No repository call of this app reports a warning or a loading state through its flow. */
    fun isWarning(): Boolean = false

    fun isLoading(): Boolean = false
}

/** A repository call that succeeded, with its data. */
class SuccessEvent<T>(data: T) : ResultEvent<T>(data, null)

/** A repository call that failed, with the server's message. */
class ErrorEvent(message: String? = null) : ResultEvent<Nothing>(null, message)
