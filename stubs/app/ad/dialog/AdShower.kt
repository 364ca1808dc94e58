package app.ad.dialog

import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.vellafen.api.biz.ad.entity.ad.AdStatus

// TEMPORARY (branch h-server): stands in for src/main/java/app/ad/dialog/AdShower.kt, which h-ads brings
// into the build, with the members (and h-ads' signatures) that h-server's files call. Delete this file
// when that one is in the build.
object AdShower {
    @JvmField
    var retryCount = 0

    val instance: AdShower
        get() = this

    /** Reports the ad as seen to its end: the reward, then the close. */
    fun showAd(entry: String, presenter: FragmentManager, result: (AdStatus) -> Unit) {
        result(AdStatus.REWARD)
        result(AdStatus.CLOSE)
    }

    /** Loads no ad into [host]. */
    fun loadAd(entry: String, host: ViewGroup, listener: LifecycleOwner, viewBinder: Any? = null, callback: (AdStatus) -> Unit) {
    }
}
