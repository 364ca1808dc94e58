package app.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Hands the first value the LiveData has (or gets) to [block], then stops observing. */
fun <T> LiveData<T>.observeOnce(block: (T) -> Unit) {
    observeForever(object : Observer<T> {
        override fun onChanged(value: T) {
            removeObserver(this)
            block(value)
        }
    })
}
