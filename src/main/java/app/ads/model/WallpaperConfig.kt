/*
 * Provides a wallpaper Config that parses each string field, defaulting the count to 100 and the
 * limit to 1, and reports no duration.
 */
package app.ads.model

import app.config2.Config
import com.google.gson.annotations.SerializedName

data class WallpaperConfig(@SerializedName("wallpaper_num")
                           private val num: String? = null,
                           @SerializedName("wallpaper_limit")
                           private val limit: String? = null
) : AdBase(), Config {
    override fun getCount() = num?.toIntOrNull() ?: 100

    override fun getLimit() = limit?.toIntOrNull() ?: 1

    override fun getDuration() = 0L
}
