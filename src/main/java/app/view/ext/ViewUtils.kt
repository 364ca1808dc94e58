/*
 * Helpers for views and connectivity, where the lookup helpers catch exceptions, print the stack
 * trace, and fall back to doing nothing or returning null.
 */
package app.view.ext

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import java.util.concurrent.TimeUnit
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * Returns false when the context is null, when no network is active, or when the active one is not
 * available.
 */
fun isNetworkAvailable(context: Context?): Boolean {
    if (context != null) {
        // The returned service is cast to ConnectivityManager.
        val connMgr = context.getSystemService(StringDecoder.decode(byteArrayOf(), 174)) as ConnectivityManager
        val networkInfo = connMgr.activeNetworkInfo
        if (networkInfo != null) {
            return networkInfo.isAvailable
        }
    }
    return false
}

/**
 * Each call installs a new ThrottledClickListener, so no throttle window carries over from an
 * earlier listener; with the defaults, a tap 300 ms after the last accepted one is ignored.
 */
fun View.setThrottledClickListener(
    delayMillis: Long = 500L,
    timeUnit: TimeUnit = TimeUnit.MILLISECONDS,
    action: (View) -> Unit
) {
    this.setOnClickListener(ThrottledClickListener(delayMillis, timeUnit, action))
}

fun setText(itemView: View, id: Int, text: String) {
    try {
        val view = itemView.findViewById<TextView>(id)
        // A missing id is ignored rather than treated as a failure.
        if (view != null) {
            view.text = text
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Returns null both when no view has the id and when the lookup throws.
 */
inline fun <reified T : View> View.findView(id: Int): T? {
    return try {
        this.findViewById(id)
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        null
    }
}
