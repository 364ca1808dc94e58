package app.ads.model

import app.config2.Config
import Oooo.oO0O0O0.Oooooo0.annotations.Alias

data class WallpaperConfig(@Alias("wallpaper_num")
                           private val num: String? = null,
                           @Alias("wallpaper_limit")
                           private val limit: String? = null
) : AdBase(), Config {
    override fun getCount() = num?.toIntOrNull() ?: 100

    override fun getLimit() = limit?.toIntOrNull() ?: 1

    override fun getDuration() = 0L
}
