/*
 * Adapts an RxJava consumer to a click listener: each emitted item calls onClick with the same
 * root view.
 */
package app.permission.ui

import android.view.View
import io.reactivex.rxjava3.functions.Consumer

internal class ClickConsumer<T : Any>(
    private val root: View,
    private val listener: View.OnClickListener
) : Consumer<T> {
    override fun accept(t: T) {
        listener.onClick(root)
    }
}
