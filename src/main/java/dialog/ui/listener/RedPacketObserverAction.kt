/*
 * Observes the passed LiveData of animation events on the dialog's view lifecycle through a
 * RedPacketObserver, which gets the dialog from this action.
 */
package dialog.ui.listener

import androidx.lifecycle.LiveData
import app.animation.tween.AnimationEvent
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog

class RedPacketObserverAction(
    val dialog: RedPacketDialog,
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        (event as LiveData<AnimationEvent>).observe(dialog.viewLifecycleOwner, RedPacketObserver(this))
    }

}
