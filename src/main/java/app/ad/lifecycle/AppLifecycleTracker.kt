package app.ad.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.ad.dialog3.AdLauncher
import app.crash.LogHelper
import app.crash.RunningAppKiller
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder
import com.qq.e.base.IBase as ScreenMarker

class AppLifecycleTracker : Application.ActivityLifecycleCallbacks {

    companion object {
        private val TAG = StringDecoder.decode(byteArrayOf(), 164)
        val instance get() = lazyInstance.value
        private val lazyInstance = lazy(AppLifecycleTrackerFactory)
    }

    private var wasInBackground = false
    private var backgroundTimeMillis = 0L

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        LogHelper.info(
            StringDecoder.decode(byteArrayOf(), 27),
            StringDecoder.decode(byteArrayOf(), 99) + wasInBackground + StringDecoder.decode(byteArrayOf(), 178) + (System.currentTimeMillis() - backgroundTimeMillis)
        )
        if (wasInBackground) {
            // more than 20 seconds in the background
            if (System.currentTimeMillis() - backgroundTimeMillis > 20000L) {
                if (activity is FragmentActivity && activity is ScreenMarker) {
                    LogHelper.info(
                        Base64Decryptor.decodeBase64(byteArrayOf(), 218),
                        StringDecoder.decode(byteArrayOf(), 184)
                    )
                    AdLauncher.showAd(
                        activity,
                        Base64Decryptor.decodeBase64(byteArrayOf(), 96),
                        AdStatusConsumer.instance
                    )
                }
            }
        }
        wasInBackground = false
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        if (!wasInBackground) {
            wasInBackground = !RunningAppKiller.isAppInForeground()
            backgroundTimeMillis = System.currentTimeMillis()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
