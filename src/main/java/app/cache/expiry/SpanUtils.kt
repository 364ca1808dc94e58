/*
 * Builds SpannableStrings that color the first occurrence of keywords, optionally make it bold and
 * set its size. The public entry points feed into the two apply helpers, and a color of 0 returns
 * the text unstyled.
 */
package app.cache.expiry

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

object SpanUtils {
    /**
     * Same as highlightKeywordsStyled, with bold turned off.
     */
    fun highlightKeywords(text: String, keywords: Array<String?>, color: Int): SpannableString {
        return highlightKeywordsStyled(text, keywords, color, false)
    }

    fun highlightKeywordsStyled(text: String, keywords: Array<String?>, color: Int, boldOnly: Boolean): SpannableString {
        val spannable = SpannableString(text)
        if (color == 0) return spannable // 0 = skip coloring
        // Null keywords are skipped, and only the first match of each keyword is styled. For
        // example, text "red and blue" with keywords red, green and blue colors only "red".
        keywords.filterNotNull().forEach { keyword ->
            // Stops styling at the first keyword that is not found in the text
            val start = text.indexOf(keyword).takeIf { it >= 0 } ?: return spannable
            val end = start + keyword.length
            spannable.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            applyBold(spannable, boldOnly, start, start + keyword.length)
        }
        return spannable
    }

    /**
     * A null keyword, color 0 or no match gives the plain text. Otherwise size, color and optional
     * bold go on the first match, so "Total 42" with "42" styles indices 6 to 8.
     */
    fun highlightKeyword(text: String, keyword: String?, sizePx: Int, color: Int, boldOnly: Boolean): SpannableString {
        val spannable = SpannableString(text)
        if (keyword == null || color == 0) return spannable
        val start = text.indexOf(keyword).takeIf { it >= 0 } ?: return spannable
        applyAbsoluteSize(spannable, sizePx, start, start + keyword.length)
        val end = start + keyword.length
        spannable.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        applyBold(spannable, boldOnly, start, start + keyword.length)
        return spannable
    }

    /**
     * AbsoluteSizeSpan(int) takes its size in pixels, and the exclusive flags leave text inserted
     * at either edge unstyled.
     */
    fun applyAbsoluteSize(spannable: SpannableString, sizePx: Int, start: Int, end: Int) {
        spannable.setSpan(
            AbsoluteSizeSpan(sizePx),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    fun applyBold(spannable: SpannableString, boldOnly: Boolean, start: Int, end: Int) {
        if (boldOnly) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
