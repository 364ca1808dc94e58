/*
 * After the first layout pass, and only if the fragment is still visible, builds the fingerprint
 * view from the binding's layout and button with a 130 dp offset.
 */
package app.fingerprint.ui

import android.view.View
import app.main.ui.databinding.FingerprintBinding

class LayoutChangeListener(
    private val fragment: FingerprintFragment
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Removing itself first makes this a one-shot listener, so later layout passes never
        // rebuild the view.
        view.removeOnLayoutChangeListener(this)
        if (fragment.isVisible) {
            fragment.fingerprintView = fragment.fingerHelper.value.animationName(
                (fragment.binding as FingerprintBinding).layout,
                (fragment.binding as FingerprintBinding).button,
                offsetDp = 130f
            )
        }
    }
}
