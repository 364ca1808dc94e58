/*
 * Toggles an overlay on a red-packet detail fragment from a Boolean LiveData value: the overlay
 * held in fragment.rootView is removed on every change, and on true a new one is added over the
 * anchor text and kept in rootView.
 */
package app.chat.home

import app.util3.DensityUtils
import com.mc.cpyr.chat.ui.RedPackDetailFragment
import androidx.lifecycle.Observer

/**
 * T must be a Boolean at runtime, or the cast in onChanged throws.
 */
class RedPackObserver<T>(private val fragment: RedPackDetailFragment) : Observer<T> {
    override fun onChanged(t: T) {
        // The previous overlay is always removed; a new one is shown only while the flag is true
        if (t as Boolean) {
            RedPackDetailFragment.getPageState(fragment).removeFromParent(fragment.rootView)
            fragment.rootView = RedPackDetailFragment.getPageState(fragment).addOverlay(
                RedPackDetailFragment.getBinding(fragment).overlayContainer,
                RedPackDetailFragment.getBinding(fragment).anchorText,
                DensityUtils.dpToPx(-30f),
                DensityUtils.dpToPx(10f),
                DensityUtils.dpToPx(50f),
            )
        } else {
            RedPackDetailFragment.getPageState(fragment).removeFromParent(fragment.rootView)
        }
    }
}
