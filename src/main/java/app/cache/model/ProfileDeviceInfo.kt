/*
 * Pairs caller-supplied profile data (openid, head, nickName) with the same device and app fields
 * that DeviceInfo gathers, all captured once when the object is constructed.
 */
package app.cache.model

import com.google.gson.annotations.SerializedName
import app.debug.AppInitializer
import app.cache.livedata.AndroidParams

class ProfileDeviceInfo(
    @SerializedName("openid")
    var openId: String, @SerializedName("head")
    var head: String, @SerializedName("nickName") var nickName: String
) : DataBinderMapper() {

    @SerializedName("packageName")
    var packageName = AppInitializer.packageName()
    @SerializedName("androidid")
    var androidId = AndroidParams.androidId()
    @SerializedName("platform")
    var platform = Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 206)
    @SerializedName("lsn")
    var lsn = AppInitializer.getLsn()
    @SerializedName("pid")
    var pid = AppInitializer.getProjectId()
    @SerializedName("channel")
    var channel = AppInitializer.getChannel()
    /**
     * Uses the same value source as DeviceInfo.version but is serialized under the key
     * versionName, so readers of the two payloads must look for different keys.
     */
    @SerializedName("versionName")
    var versionName = AppInitializer.getApplicationName()
    @SerializedName("imei")
    var imei = AppInitializer.getUnique()
    @SerializedName("model")
    var model = AndroidParams.model()
    @SerializedName("brand")
    var brand = AndroidParams.brand()
    /**
     * Repeats the androidId value under the id key.
     */
    @SerializedName("id")
    var id = AndroidParams.androidId()
}
