package app.ads.model

import app.config2.Config
import Oooo.oO0O0O0.Oooooo0.annotations.Alias

data class VideoConfig(
    @Alias("video_duration")
    private val duration: String? = null,
    @Alias("video_times")
    private val times: String? = null,
    @Alias("video_limit")
    private val limit: String? = null,
) : AdBase(), Config {
    override fun getDuration() = duration?.toLongOrNull() ?: 30L

    override fun getCount() = times?.toIntOrNull() ?: 10

    override fun getLimit() = limit?.toIntOrNull() ?: 400
}
