/*
 * Maps request status changes for a chat message item to progress feedback. Ordinal 3 starts
 * tracking, 6 finishes it and schedules a ChartLoadTaskRunnable on the message list after 200 ms,
 * and 7 reports an error. Any other ordinal is ignored.
 */
package app.chat.home

import app.base.ext.AppExt
import app.chat.item.ChatMessageItem
import app.strings.lookup.codes.decoder.StringDecoder
import app.ui.progress.RequestTracker
import com.mc.cpyr.chat.ui.HomeFragment
import com.mc.cpyr.rgp.model.data.MsgType
import app.auth.result.Consumer as ResultConsumer
import app.ad.model.AdResult as Resource

class MessageEventConsumer<T>(
    val fragment: HomeFragment,
    val item: ChatMessageItem,
    val position: Int,
    val flag: Boolean
) : ResultConsumer<T> {
    override fun accept(it: T) {
        // Branching on ordinal ties behaviour to the declaration order of the status enum.
        when ((it as Resource<*>).status.ordinal) {
            3 -> RequestTracker.onStart()
            6 -> {
                RequestTracker.onFinish()
                HomeFragment.getBinding(fragment).messageList.postDelayed(ChartLoadTaskRunnable(this), 200L)
            }
            7 -> {
                // The tracker failure text is sent only for NEW_PACKET items, but the fragment
                // error report runs for every failure.
                if (item.type == MsgType.NEW_PACKET.type) {
                    RequestTracker.onFailure(StringDecoder.decode(byteArrayOf(), 189))
                }
                AppExt.reportError(fragment, StringDecoder.decode(byteArrayOf(), 168))
            }
        }
    }
}
