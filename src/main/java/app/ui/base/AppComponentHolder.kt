package app.ui.base

import android.util.Log
import androidx.annotation.StringRes

/**
 * Holds the application's [BaseAppComponent]; the application sets it when it starts.
 */
object AppComponentHolder {

    @JvmStatic
    lateinit var baseAppComponent: BaseAppComponent

    @JvmStatic
    fun getString(@StringRes resId: Int): String = baseAppComponent.getContext().getString(resId)

    @JvmStatic
    fun i(tag: String, message: String) {
        Log.i(tag, message)
    }

    @JvmStatic
    fun e(tag: String, message: String) {
        Log.e(tag, message)
    }
}
