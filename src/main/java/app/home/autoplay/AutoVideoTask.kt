/*
 * Runs a repeating ad check for MainActivity. Each run may show the ad for AD_CODE. It then always
 * posts a new instance of itself 15 seconds later, so the check keeps repeating.
 */
package app.home.autoplay

import app.ad.dialog.AdShower
import app.debug.EventDispatcher
import app.crypto.base64.Base64Decryptor
import com.dn.vi.app.base.helper.LifecycleOwnerHost
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.main.MainActivity
import androidx.lifecycle.lifecycleScope

class AutoVideoTask(private val activity: MainActivity) : Runnable {
    override fun run() {
        // A paused activity skips the ad, but the reschedule below still runs, so checking resumes
        // on the next tick.
        if (!activity.paused) {
            val currentTime = System.currentTimeMillis()
            // Example: a last touch at 10000 ms and a current time of 25001 ms gives 15001, which
            // passes; a gap of exactly 15000 does not.
            if (currentTime - activity.lastTouchTime > 15000) {
                AdShower.showAd(AD_CODE, activity.supportFragmentManager) {
                    if (it == AdStatus.SHOW_SUCCESS) {
                        EventDispatcher.emit(Base64Decryptor.decode(byteArrayOf(), 187))
                    }
                }
            }
        }
        // runs again in 15 seconds
        LifecycleOwnerHost(activity.lifecycleScope).postDelayed(15000L, AutoVideoTask(activity))
    }

    companion object {
        val AD_CODE = "auto_video"
    }
}
