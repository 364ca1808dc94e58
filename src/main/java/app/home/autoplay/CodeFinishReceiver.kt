/*
 * Closes the main activity whenever a message arrives, whatever code it carries.
 */
package app.home.autoplay

import com.tz.gg.kits.kl.KHReceiver
import app.main.MainActivity

class CodeFinishReceiver(private val activity: MainActivity) : KHReceiver.MessageCallback {
    override fun onMessage(code: String) {
        activity.finish()
    }
}
