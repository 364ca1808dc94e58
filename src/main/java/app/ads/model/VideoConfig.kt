/*
 * Holds video settings parsed from strings. The duration defaults to 30, the count (read from
 * times) to 10 and the limit to 400 when a field is missing or non-numeric.
 */
package app.ads.model

import app.config2.Config
import com.google.gson.annotations.SerializedName

data class VideoConfig(
    @SerializedName("video_duration")
    private val duration: String? = null,
    @SerializedName("video_times")
    private val times: String? = null,
    @SerializedName("video_limit")
    private val limit: String? = null,
) : AdBase(), Config {
    override fun getDuration() = duration?.toLongOrNull() ?: 30L

    override fun getCount() = times?.toIntOrNull() ?: 10

    override fun getLimit() = limit?.toIntOrNull() ?: 400
}
