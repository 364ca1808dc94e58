/*
 * Reports connectivity from the active network's state.
 */
package app.proxy.launch

import android.content.Context
import android.net.ConnectivityManager
import app.storage2.AppHolder

/** Whether the device has a connected network. */
object NetworkChecker {

    @JvmStatic
    fun checkNetwork(): Boolean {
        // Any exception while reaching the service counts as not connected, and so does a null
        // active network.
        return try {
            val cm = AppHolder.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            @Suppress("DEPRECATION")
            cm.activeNetworkInfo?.isConnected == true
        } catch (e: Exception) {
            false
        }
    }
}
