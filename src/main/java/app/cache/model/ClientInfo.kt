/*
 * Shared request fields that AdRequest and UserInfo inherit, all set once at construction and
 * serialized by Gson under the shown keys. The init block reads the music stream volume, and
 * sign() signs this object through DeviceParams.
 */
package app.cache.model

import android.media.AudioManager
import app.ui.base.AppComponentHolder
import app.cache.livedata.DeviceParams
import app.crypto.base64.Base64Decryptor
import app.debug.AppInitializer
import com.google.gson.annotations.SerializedName
import app.strings.lookup.codes.decoder.StringDecoder

// 客户端信息基类
abstract class ClientInfo {

    @SerializedName("eleNumber") private var eleNumber: String = StringDecoder.decode(byteArrayOf(), 236)
    @SerializedName("eleStatus") private var eleStatus: String = StringDecoder.decode(byteArrayOf(), 105)

    @SerializedName("appid") private var appId: String = AppInitializer.appId
    /**
     * Milliseconds since the epoch at construction, so a reused instance keeps sending its old
     * time.
     */
    @SerializedName("timestamp") private var timestamp: String = System.currentTimeMillis().toString()

    // 设备信息
    @SerializedName("wifissid") private var wifiSsid: String = Base64Decryptor.decodeBase64(byteArrayOf(), 102)

    // 媒体信息
    @SerializedName("musicVolume") private var musicVolume: String

    // 动态获取的实例变量
    init {
        // If the service lookup gives null, the volume is sent as "0" instead of failing.
        val audioManager =
            AppComponentHolder.baseAppComponent.context()
                .getSystemService(Base64Decryptor.decodeBase64(byteArrayOf(), 241)) as
                AudioManager?
        musicVolume = (audioManager?.getStreamVolume(AudioManager.STREAM_MUSIC) ?: 0).toString()
    }
    /**
     * Signs the pairs that DeviceParams.toPairs builds from this instance.
     */
    fun sign(): String = DeviceParams.buildSignature(
        DeviceParams.toPairs(this)
    )
}
