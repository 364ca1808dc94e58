/*
 * Every entry point funnels into show(context, message), which falls back to the application
 * context from AppComponentHolder when the context is null and shows a null message as an empty
 * toast.
 */
package app.util

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes
import app.ui.base.AppComponentHolder

/**
 * Shows a short toast over the application's context.
 */
object ToastUtil {

    @JvmStatic
    fun show(context: Context?, message: String?) {
        val ctx = context ?: AppComponentHolder.baseAppComponent.getContext()
        Toast.makeText(ctx, message.orEmpty(), Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun show(message: String?) = show(null, message)

    /**
     * The resource id is resolved to a string first, then shown like any other message.
     */
    @JvmStatic
    fun show(@StringRes resId: Int) = show(null, AppComponentHolder.getString(resId))

    @JvmStatic
    fun showToast(message: String?) = show(null, message)

    @JvmStatic
    fun showShortToast(message: String?) = show(null, message)

    @JvmStatic
    fun showMessage(message: String?) = show(null, message)

    @JvmStatic
    fun showNotice(message: String?) = show(null, message)

    @JvmStatic
    fun showWarning(message: String?) = show(null, message)

    @JvmStatic
    fun showError(message: String?) = show(null, message)
}
