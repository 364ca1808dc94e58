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
        val consumer = MessageEventConsumer(
            fragment = fragment,
            item = item,
            position = position,
            eventFlag = eventFlag
        )
        val tag = o000OOO.oOooo0O(byteArrayOf(), 36)

        AdDialogFragment.newInstance(
            adParams = AdDialogFragment.AdParams(tag, containerRequired = true, includeAdContainer = false, isDynamic = true),
            consumer = FilteringConsumer(
                consumer = consumer
            )
        ).show(childFragmentManager, tag)
    }
}
