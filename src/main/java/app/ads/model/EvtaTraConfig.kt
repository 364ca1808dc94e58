/*
 * Turns the Gson-mapped string fields into Config values. A missing or non-numeric count falls
 * back to 100, a missing or non-numeric limit falls back to 5, and the duration is always 0.
 */
package app.ads.model

import app.config2.Config
import com.google.gson.annotations.SerializedName

data class EvtaTraConfig(
    @SerializedName("evtaTra_num")
    private val num: String? = null,
    @SerializedName("evtaTra_limit")
    private val limit: String? = null,
) : AdBase(), Config {

    override fun getCount() = num?.toIntOrNull() ?: 100

    override fun getLimit() = limit?.toIntOrNull() ?: 5

    override fun getDuration() = 0L
}
