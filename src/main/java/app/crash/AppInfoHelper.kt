package app.crash

import android.util.Log

/**
 * Opens the app's agreements: the user agreement ([reportState]) and the privacy policy
 * ([reportStatus]), as the links of the welcome dialog, the login page and the mine page ask.
 * Their addresses were hidden strings whose bytes are gone, so there is no page to open here:
 * each call only logs that it was asked.
 */
object AppInfoHelper {

    private const val TAG = "AppInfoHelper"

    @JvmStatic
    fun reportState() {
        Log.i(TAG, "user agreement asked for; its address is not in the build")
    }

    @JvmStatic
    fun reportStatus() {
        Log.i(TAG, "privacy policy asked for; its address is not in the build")
    }
}
