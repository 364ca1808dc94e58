/*
 * Refreshes three counters on a PhraseFragment whenever the observed data changes. Each emitted
 * value is cast to Stamp, a label is built around each number, and SpanUtils highlights that
 * number in a parsed color. The remaining count is also stored on the fragment before its label is
 * chosen.
 */
package app.phrase.ui.observers

import android.graphics.Color
import androidx.lifecycle.Observer
import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import app.cache.expiry.SpanUtils
import app.running.core.data.model.Binding as Stamp
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * Observer that updates the phrase count, group count and remaining count texts.
 */
class PhraseCountObserver<T>(private val fragment: PhraseFragment) : Observer<T> {
    override fun onChanged(value: T) {
        // Any emitted value that is not a Stamp throws ClassCastException here.
        val stamp = value as Stamp

        val countText = stamp.phraseCount.count.toString()
        fragment.binding.phraseCountText
            .setText(SpanUtils.highlightKeywordsStyled(Base64Decryptor.decodeBase64(byteArrayOf(), 167) + countText + "", arrayOf(countText), Color.parseColor(
                StringDecoder.decode(byteArrayOf(), 220)), true))

        val quota = stamp.quota
        val limit = quota.limit
        val used = quota.used
        // Clamps at zero: limit 10 and used 3 give 7, while used 12 gives 0 rather than a negative
        // count.
        val usedCount = if (limit > used) limit - used else 0
        val groupText = usedCount.toString()
        fragment.binding.groupCountText
            .setText(SpanUtils.highlightKeywordsStyled(Base64Decryptor.decodeBase64(byteArrayOf(), 76) + groupText + "", arrayOf(groupText), Color.parseColor(
                StringDecoder.decode(byteArrayOf(), 180)), true))

        // Update remaining text
        fragment.remainingCount = 5 - quota.playedCount
        // remainingCount is 5 minus playedCount, so a playedCount of 5 or more takes this branch,
        // while a playedCount of 2 gives 3 and a highlighted label.
        if (fragment.remainingCount <= 0) {
            // Nothing remaining - show a plain message
            fragment.binding.remainingText.setText( Base64Decryptor.decodeBase64(byteArrayOf(), 249))
        } else {
            val remainingTextStr = fragment.remainingCount.toString()
            var sb = StringBuilder()
            // The same number string goes into the built label and into the keyword array below,
            // so the highlight can find it.
            sb.apply { BuilderStringDecoder.append( byteArrayOf(), 185, sb, remainingTextStr)}
            fragment.binding.remainingText
                .setText(SpanUtils.highlightKeywordsStyled(BuilderStringDecoder.build( byteArrayOf(), 161, sb),
                    arrayOf(remainingTextStr),
                    Color.parseColor(StringDecoder.decode(byteArrayOf(), 234)),
                    true
                        )
            )
        }
    }
}
