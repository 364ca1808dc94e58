package app.core.state

/** The state of a value a page shows: loaded, failed (with a message, maybe retryable) or loading. */
sealed class UiState<out T> {
    data class Success<out T>(val data: T) : UiState<T>()
    data class Error(val message: String, val retry: Boolean = false) : UiState<Nothing>()
    data class Loading<out T>(val data: T) : UiState<T>()
}
