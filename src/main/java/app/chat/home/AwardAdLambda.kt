/*
 * Handles an integer choice from a dialog. Values 1 and 3 log an event and show an ad dialog
 * inside the red-pack fragment; the dialog's result goes through a filtering consumer into a
 * red-pack event consumer. Value 4 opens a link from the host's context, and any other value sends
 * a start event.
 */
package app.chat.home

import app.ad.dialog.AdDialogConfig
import app.ad.dialog3.AdDialogFragment
import app.cache.event.EventCache
import app.cache.livedata.FilteringConsumer
import app.cache.livedata.href
import app.cache.model.Prize
import app.crypto.base64.decodeBase64
import app.crypto.string.decode
import app.debug.EventDispatcher
import com.mc.cpyr.chat.ui.RedPackDetailFragment

class AwardAdLambda(val host: ChoiceDialog,
    val redPackFragment: RedPackDetailFragment,
    prize: Prize) : (Int) -> Unit
{
    override fun invoke(p1: Int)
    {
        when(p1)
        {
            1, 3 ->
            {
                EventDispatcher.AdSdkFacade.log(
                    byteArrayOf().decodeBase64(227),
                )
                val accessId = byteArrayOf().decode(48)
                val childFragmentManager = redPackFragment.childFragmentManager
                val callback = RedPackEventConsumer<app.ad.model.AdInfo>(
                    redPackFragment,
                    true,
                    accessId,
                )
                // The same tag is used for the dialog config and for the fragment transaction, so
                // the shown dialog can be looked up by it later.
                val tag = byteArrayOf().decode(36)
                // Shows the ad dialog; its result is passed on to the callback
                AdDialogFragment.newInstance(
                    AdDialogConfig(tag, true, false, true),
                    FilteringConsumer(callback),
                )
                    .show(childFragmentManager, tag)
            }
            // Resolves a decoded string into a link and opens it from the host dialog's context.
            4 -> host.requireContext()
                .href(byteArrayOf().decode(246))
            else -> EventCache.sendStartEvent()
        }
    }
}
