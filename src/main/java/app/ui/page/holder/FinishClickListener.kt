/*
 * Dialog button handler that saves the click time to PrefsStore, logs an event against the splash
 * fragment, and closes the fragment's host activity without a transition.
 */
package app.ui.page.holder

import android.content.DialogInterface
import app.prefs2.PrefsStore
import app.common.util.log.LogConfig
import app.framework.core.view.base.page.BaseAppComponent
import app.strings.lookup.codes.decoder.StringDecoder

internal class FinishClickListener(private val fragment: SplashFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val currentTimeMillis = System.currentTimeMillis()
        PrefsStore.getInstance().saveLastTime(currentTimeMillis)
        LogConfig.logEvent(fragment, StringDecoder.decode(byteArrayOf(), 56))
        // If the fragment is detached or its activity is not a BaseAppComponent, nothing is
        // closed, but the time and the event are still recorded.
        val component = fragment.getActivity() as? BaseAppComponent
        if (component != null) {
            component.finish()
            component.overridePendingTransition(0, 0)
        }
    }

}
