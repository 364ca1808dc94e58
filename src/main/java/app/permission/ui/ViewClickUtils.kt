package app.permission.ui

import android.view.View
import com.jakewharton.rxbinding4.view.clicks
import java.util.concurrent.TimeUnit

// Ignores repeated clicks within 500 ms.
fun View.onDebouncedClick(
    onClick: (View) -> Unit
) {
    clicks().throttleFirst(500L, TimeUnit.MILLISECONDS)
        .subscribe { onClick(this) }
}

/** The debounced click, for callers that name it through ViewClickUtils. */
object ViewClickUtils {
    fun onDebouncedClick(view: View, onClick: (View) -> Unit) = view.onDebouncedClick(onClick)
}
