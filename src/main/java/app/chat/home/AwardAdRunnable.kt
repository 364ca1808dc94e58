/*
 * Shows an ad dialog in the captured fragment's child fragment manager and passes its AdInfo
 * result to a MessageEventConsumer built from the captured item, position and flag.
 */
package app.chat.home

import app.ad.dialog3.AdDialogFragment
import app.cache.livedata.FilteringConsumer
import oO0O0O0.oo00OOOO.o000OOO

class AwardAdRunnable(val parent: AwardAdCapture) : Runnable {
    override fun run() {
        val fragment = parent.fragment
        val item = parent.item
        val position = parent.position
        val eventFlag = parent.flag
        val childFragmentManager = fragment.childFragmentManager
        val consumer = MessageEventConsumer<app.ad.model.AdInfo>(
            fragment = fragment,
            item = item,
            position = position,
            flag = eventFlag
        )
        // The same tag string is given to AdParams and used as the fragment tag in show.
        val tag = o000OOO.oOooo0O(byteArrayOf(), 36)

        AdDialogFragment.newInstance(
            AdDialogFragment.AdParams(tag, true, false, true),
            FilteringConsumer(
                consumer
            )
        ).show(childFragmentManager, tag)
    }
}
