package app.main.core.util.text

import android.text.SpannableString
import app.cache.expiry.SpanUtils

/** This text with [keyword] set off: [sizePx] large, in [color] (with [boldOnly], only made bold); see SpanUtils. */
fun String.highlightKeyword(keyword: String?, sizePx: Int, color: Int, boldOnly: Boolean): SpannableString =
    SpanUtils.highlightKeyword(this, keyword, sizePx, color, boldOnly)
