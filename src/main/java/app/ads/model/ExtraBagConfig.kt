/*
 * Supplies a Config whose count is drawn at random between the min and max string fields on each
 * call, with a limit defaulting to 10 and no duration.
 */
package app.ads.model

import app.config2.Config
import com.google.gson.annotations.SerializedName

data class ExtraBagConfig(
    @SerializedName("extraBag_max")
    private val max: String? = null,
    @SerializedName("extraBag_min")
    private val min: String? = null,
    @SerializedName("extraBag_limit")
    private val limit: String? = null
) : AdBase(), Config {
    override fun getCount(): Int {
        val ma = max?.toIntOrNull().run { if (max == null || this == null) 30 else this }
        val mi = min?.toIntOrNull().run { if (min == null || this == null) 20 else this }
        // IntRange is inclusive, so the defaults give 20..30; if min parses above max, the range
        // is empty and random() throws NoSuchElementException.
        return IntRange(mi, ma).random()
    }

    override fun getLimit() = limit?.toIntOrNull() ?: 10

    override fun getDuration() = 0L
}
