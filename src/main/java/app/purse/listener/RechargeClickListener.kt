/*
 * Handles a click by dispatching one decoded event name, then calling the launcher with the
 * fragment's context.
 */
package app.purse.listener

import android.view.View
import app.launch.AppLauncher
import support.text.TextDecoder
import app.debug.EventDispatcher
import com.mc.cpyr.running.module_purse.view.PurseFragment

class RechargeClickListener(val fragment: PurseFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        EventDispatcher.onEvent(
            TextDecoder.decode(
                byteArrayOf(),
                112
            )
        )
        AppLauncher.launch(fragment.requireContext())
    }
}
