/*
 * Handles taps on rows bound by ItemAdapter and picks an action by the row's current layout
 * position. Positions 0, 1 and 2 each first report a decoded event name to EventDispatcher.
 * Positions 0 and 2 then send a local broadcast whose Intent action is a decoded string, and
 * position 1 opens a decoded route through PageRouter. Any other position is ignored.
 */
package app.feed.item

import app.debug.EventDispatcher
import app.ui.base.AppComponentHolder
import app.route.core.launcher.page.PageRouter
import app.crypto.base64.Base64Decryptor
import lib.broadcast.local.BroadcastSender
import app.strings.lookup.codes.decoder.StringDecoder
import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * item 点击事件
 */
class NavClickListener(
    val holder: BaseViewHolder
) : View.OnClickListener {

    override fun onClick(v: View) {

        // The position is read at click time, not bind time, so the action follows the row after
        // the list shifts.
        when (holder.layoutPosition) {

            0 -> {
                // The event is dispatched before the broadcast is sent.
                EventDispatcher.dispatch(
                    Base64Decryptor.decodeBase64(
                        byteArrayOf(),
                        229
                    )
                )

                val comp =
                    AppComponentHolder.baseAppComponent

                // The Intent carries only an action, with no extras and no target component.
                BroadcastSender.getInstance(comp.context)
                    .send(
                        Intent(
                            Base64Decryptor.decodeBase64(
                                byteArrayOf(),
                                91
                            )
                        )
                    )
            }

            1 -> {
                EventDispatcher.dispatch(
                    Base64Decryptor.decodeBase64(
                        byteArrayOf(),
                        94
                    )
                )
                // build(...).navigation() opens the page at once and passes no extras.
                PageRouter.getInstance()
                    .build(
                        Base64Decryptor.decodeBase64(
                            byteArrayOf(),
                            246
                        )
                    ).navigation()
            }

            2 -> {
                // This branch takes its event name from StringDecoder, while the other two use
                // Base64Decryptor.
                EventDispatcher.dispatch(
                    StringDecoder.decode(
                        byteArrayOf(),
                        217
                    )
                )

                val comp = AppComponentHolder.baseAppComponent
                BroadcastSender.getInstance(comp.context)
                    .send(Intent(
                        Base64Decryptor.decodeBase64(
                            byteArrayOf(),
                            18
                        )
                    ))
            }

        }

    }
}
