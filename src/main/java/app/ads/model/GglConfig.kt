/*
 * Supplies a Config whose count is picked at random from min to max on every call, with the limit
 * defaulting to 30 and the duration fixed at 0.
 */
package app.ads.model

import app.config2.Config
import com.google.gson.annotations.SerializedName

data class GglConfig(
    @SerializedName("ggl_max")
    private val max: String? = null,
    @SerializedName("ggl_min")
    private val min: String? = null,
    @SerializedName("ggl_limit")
    private val limit: String? = null,
) : AdBase(), Config {
    override fun getCount(): Int {
        // Each bound falls back on its own, so a max of "10" with no min gives the range 20..10,
        // which is empty.
        val ma = max?.toIntOrNull().run { if (max == null || this == null) 30 else this }
        val mi = min?.toIntOrNull().run { if (min == null || this == null) 20 else this }
        return IntRange(mi, ma).random()
    }

    override fun getLimit() = limit?.toIntOrNull() ?: 30

    override fun getDuration() = 0L
}
