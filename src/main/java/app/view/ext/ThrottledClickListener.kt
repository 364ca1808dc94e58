package app.view.ext

import android.view.View
import java.util.concurrent.TimeUnit

// Ignores clicks that arrive within the delay of the last accepted click.
class ThrottledClickListener(
    val delayMillis: Long,
    val timeUnit: TimeUnit,
    var action: (View) -> Unit
) : View.OnClickListener {

    var lastClickTime: Long = 0

    override fun onClick(v: View) {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > timeUnit.toMillis(delayMillis)) {
            lastClickTime = currentTime
            action(v)
        }
    }
}
