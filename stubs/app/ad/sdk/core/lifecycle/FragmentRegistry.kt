package app.ad.sdk.core.lifecycle

import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

/**
 * Stand-in for the ad SDK's fragment registry (a page that will show ads registers with it, so that the
 * SDK can follow its lifecycle). It keeps the registered fragments (weakly) and nothing reads them here.
 */
object FragmentRegistry {
    private val fragments = mutableListOf<WeakReference<Fragment>>()

    @JvmStatic
    fun register(fragment: Fragment) {
        fragments.removeAll { it.get() == null }
        fragments.add(WeakReference(fragment))
    }
}
