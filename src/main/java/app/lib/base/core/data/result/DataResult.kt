package app.lib.base.core.data.result

/** The outcome of a repository call: its data, or an error message. */
sealed class DataResult<out T>(val data: T?, val message: String?) {

    class Success<out T>(data: T) : DataResult<T>(data, null)

    class Error(message: String?) : DataResult<Nothing>(null, message)

    fun isSuccess(): Boolean = this is Success

    fun isFailure(): Boolean = this is Error

    fun getOrNull(): T? = data

    /** Writes the error of a failed call to the log. */
    fun reportError() {
        app.log.ErrorTracker.error(message ?: "")
    }
}
