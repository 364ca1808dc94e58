/*
 * Handles a tap: logs the popup's event name, then hands the current popup's result to the
 * fragment's callback and clears that callback.
 */
package app.popup.pre

import app.scenes.main.analytics.EventTracker
import app.crypto.base64.Base64Decryptor
import android.view.View
import oO0O0O0.oo00OOOO.o000OOO

class ClickListener(
    val fragment: PopupScenesPreFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.viewModel.popupConfig.eventName.also {
            EventTracker.trackEvent(it, mapOf(
                o000OOO.oOooo0O(byteArrayOf(), 171) to Base64Decryptor.decrypt(byteArrayOf(), 64)
            ))
        }

        fragment.viewModel.popupRouter.currentPopup().result.also {
            // This is skipped when the callback is null, which is the case on every tap after the
            // first because it is cleared below.
            fragment.onResultCallback?.invoke(fragment, it)
        }

        // The result is delivered only once.
        fragment.onResultCallback = null
    }
}
