package lib.common.util.coroutine

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.ColorInt

/** Small builders the pages use: lazy values made on the main thread, dp sizes, text colours. */
object CoroutineBuilders {

    /** A lazy value for one thread (the main thread): no locking. */
    @JvmStatic
    fun <T> createLazy(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)

    @JvmStatic
    fun <T> lazyThreadSafetyNone(initializer: () -> T): Lazy<T> = createLazy(initializer)

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics).toInt()

    @JvmStatic
    fun dp2px(context: Context, dp: Int): Int = dpToPx(context, dp)

    @JvmStatic
    fun applyTextColor(view: TextView, @ColorInt color: Int) {
        view.setTextColor(color)
    }
}
