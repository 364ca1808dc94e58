/*
 * Offers a popup that sums the sizes of items from a lazily created loader and shows itself only
 * when that total exceeds 20 MiB. `shouldShow` reloads the item list and total, then builds the
 * title and subtitle from that total; `createDelegate` builds the same texts from whatever total
 * is current at the time. `getScene` offers three choices, and only the first deletes each loaded
 * item through the same loader and subtracts its size. Both texts render the formatted size in
 * bold and in a highlight colour.
 */
package app.popup.apkcleanup

import app.common.util.file.size.format.SizeFormatter
import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import app.scenes.popup.manager.Popup
import app.cache.dao.Filter2
import app.cache.dao.Folder
import app.cache.dao.Record
import app.network.api2.LoadStrategy
import app.packages.loader.info.PackageLoader
import app.auth.result.MenuItem
import app.strings.lookup.codes.decoder.StringDecoder
import com.xandroidmw.zxctsoptic.R
import kotlinx.coroutines.delay

class WechatCleanScene : Popup() {

    /**
     * Created on first access and then shared by loading in `shouldShow` and deleting in the first
     * choice.
     */
    @JvmField
    val daoLazy: Lazy<LoadStrategy> = lazy {
        PackageLoader(
            Base64Decryptor.decode(byteArrayOf(), 38),
            StringDecoder.decode(byteArrayOf(), 81)
        )
    }
    @JvmField
    val items = mutableListOf<MenuItem>()
    /**
     * Running sum of each item's `position` value, treated as bytes by the availability check and
     * the size formatter.
     */
    @JvmField
    var totalBytes: Long = 0

    /**
     * The threshold is 20 × 1024 × 1024 = 20,971,520, so a total of exactly 20,971,520 still
     * returns false.
     */
    override fun isAvailable(state: Any?): Boolean = totalBytes > 20 * 1024 * 1024

    override suspend fun shouldShow(state: Any?): Boolean {
        return try {
            // Clearing both first keeps repeated calls from counting the same items twice.
            items.clear()
            totalBytes = 0
            daoLazy.value.loadAll { item ->
                items.add(item)
                totalBytes += item.position.toLong()
            }
            // The texts must be built after loading so they reflect the new total.
            delegate.prompt = buildTitle()
            delegate.note = buildSubtitle()
            true
        } catch (e: Exception) {
            false
        }
    }

    override fun getScene(): Folder {
        val choices = mutableListOf<Filter2>()
        choices.add(Filter2(StringDecoder.decode(byteArrayOf(), 132)) {
            items.forEach {
                daoLazy.value.delete(it)
                // `items` is not cleared here, so the list still holds the deleted entries until
                // the next `shouldShow`.
                totalBytes -= it.position.toLong()
            }
            // Every choice waits 700 ms before returning true.
            delay(700)
            true
        })
        choices.add(Filter2(Base64Decryptor.decode(byteArrayOf(), 12)) {
            delay(700)
            true
        })
        choices.add(Filter2(Base64Decryptor.decode(byteArrayOf(), 255)) {
            delay(700)
            true
        })
        return Folder(StringDecoder.decode(byteArrayOf(), 126), "", choices)
    }

    override fun getIconRes(): Int = R.drawable.pug

    /**
     * If this runs before `shouldShow`, the title and subtitle show a total of 0.
     */
    override fun createDelegate(): Record {
        val record = Record(
            1, Base64Decryptor.decode(byteArrayOf(), 43), StringDecoder.decode(byteArrayOf(), 20), "",
            StringDecoder.decode(byteArrayOf(), 223), buildTitle(),
            Base64Decryptor.decode(byteArrayOf(), 235), StringDecoder.decode(byteArrayOf(), 198), buildSubtitle()
        )
        record.style = 11
        record.tag = ""
        return record
    }

    fun buildTitle(): CharSequence {
        // Value and unit are joined with nothing between them.
        val size = SizeFormatter.formatValue(totalBytes) + SizeFormatter.formatUnit(totalBytes)
        val builder = StringBuilder()
        BuilderStringDecoder.appendPrefixed(byteArrayOf(), 56, builder, size)
        val fullLabel = BuilderStringDecoder.appendAndBuild(byteArrayOf(), 177, builder)
        val highlightColor = android.graphics.Color.parseColor(StringDecoder.decode(byteArrayOf(), 102))
        // Only the size text inside the label is highlighted.
        return buildColoredString(fullLabel, listOf(size), highlightColor)
    }

    fun buildSubtitle(): CharSequence {
        val size = SizeFormatter.formatValue(totalBytes) + SizeFormatter.formatUnit(totalBytes)
        val builder = StringBuilder()
        BuilderStringDecoder.appendSuffixed(byteArrayOf(), 16, builder, size)
        val fullLabel = BuilderStringDecoder.appendAndBuild(byteArrayOf(), 197, builder)
        val highlightColor = android.graphics.Color.parseColor(StringDecoder.decode(byteArrayOf(), 194))
        return buildColoredString(fullLabel, listOf(size), highlightColor)
    }

    private fun buildColoredString(
        fullText: String,
        partsToHighlight: List<String>,
        color: Int
    ): CharSequence {
        val spannable = android.text.SpannableString(fullText)
        // A transparent colour returns the text with no spans, bold included.
        if (color == android.graphics.Color.TRANSPARENT) return spannable
        for (part in partsToHighlight) {
            // `indexOf` finds only the first occurrence of the part, so a repeat later in the text
            // stays plain.
            val startIndex = fullText.indexOf(part)
            // Highlighting stops at the first part that is not found.
            if (startIndex < 0) return spannable
            spannable.setSpan(
                android.text.style.ForegroundColorSpan(color),
                startIndex,
                startIndex + part.length,
                android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The bold span covers the same range as the colour span.
            spannable.setSpan(
                android.text.style.StyleSpan(android.graphics.Typeface.BOLD),
                startIndex,
                startIndex + part.length,
                android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannable
    }
}
