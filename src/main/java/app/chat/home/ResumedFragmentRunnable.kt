/*
 * Opens the latest message itself only when the guide popup's listeners have not already set
 * isVisibleToUser.
 */
package app.chat.home

import androidx.lifecycle.Lifecycle
import com.mc.cpyr.chat.ui.HomeFragment
import kotlin.jvm.internal.Ref
import popup.Popup

/** Opens the latest message and dismisses the guide [Popup] once the fragment is resumed. */
class ResumedFragmentRunnable(fragment: HomeFragment,
                               elementRef: Ref.ObjectRef<Any?>) :
    Runnable {

    val fragment: HomeFragment = fragment
    val elementRef: Ref.ObjectRef<Any?> = elementRef

    override fun run() {
        if (!fragment.isVisibleToUser && fragment.lifecycle.currentState == Lifecycle.State.RESUMED) {
            HomeFragment.openLatestMessage(fragment)
            // The guide popup may never have been built, so the reference can still be null.
            if (elementRef.element != null) {
                (elementRef.element as Popup?)!!.dismiss()
            }
        }
    }
}
