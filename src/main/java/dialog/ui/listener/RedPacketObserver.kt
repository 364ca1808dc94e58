/*
 * Writes each updating animation event's label, followed by '元', into the red packet dialog's
 * money text, highlighting the label within that text in a decoded color.
 */
package dialog.ui.listener

import android.graphics.Color
import androidx.lifecycle.Observer
import app.animation.tween.AnimationEvent
import app.cache.expiry.SpanUtils
import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import app.view.util.RedPacketBinding
import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog

class RedPacketObserver<T>(
    val host: RedPacketObserverAction,
) : Observer<T> {
    override fun onChanged(t: T) {
        // The cast throws ClassCastException if the observed value is not an AnimationEvent.
        val data = t as AnimationEvent
        // Events without isUpdate set leave the text unchanged.
        if (!data.isUpdate) return
        val dialog = host.dialog
        val money = RedPacketDialog.DEFAULT_VALUE
        val amount = data.label
        val text =
            BuilderStringDecoder.appendTo(StringBuilder(), amount, '元')
        (dialog.binding as RedPacketBinding).money.let {
            it.text = SpanUtils.highlightKeyword(
                text,
                amount,
                '5'.code,
                Color.parseColor(Base64Decryptor.decodeBase64(byteArrayOf(), 0xB9)),
                false
            )
        }
    }
}
