package app.cache.model

import app.config3.ConfigStore
import app.debug.AppInitializer
import com.google.gson.annotations.SerializedName
import app.strings.lookup.codes.decoder.StringDecoder

// 广告专用字段
class AdRequest(
    @SerializedName("ecpm") private val ecpm: String,
    @SerializedName("scene") private val scene: String
) : ClientInfo() {
    @SerializedName("pid") private var pid: String = AppInitializer.projectId
    @SerializedName("userid") private var userId: String = ConfigStore.load()?.userId ?: ""
    @SerializedName("apiToken") private var apiToken: String = ConfigStore.load()?.apiToken ?: ""
    @SerializedName("isvideo") private var isVideo: String = StringDecoder.decode(byteArrayOf(), 187)

    companion object {
        /** A request of the current user with no ad behind it (no ecpm, no scene). */
        fun load(): AdRequest = AdRequest("", "")
    }
}
