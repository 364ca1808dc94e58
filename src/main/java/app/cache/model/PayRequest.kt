/*
 * Builds a pay request body for Gson from three caller-given values plus identity fields copied
 * while the object is constructed. Those come from the stored config and from AppInitializer, and
 * are sent under the listed keys.
 */
package app.cache.model

import com.google.gson.annotations.SerializedName
import app.config3.ConfigStore
import app.debug.AppInitializer

class PayRequest(
    @SerializedName("type")
    val type: String,
    @SerializedName("userType")
    private val userType: String,
    @SerializedName("amount")
    private val amount: String
) : BaseRequest() {
    /**
     * If ConfigStore.load() returns null or has no userId, an empty string is sent instead.
     */
    @SerializedName("userid")
    private val userId: String = ConfigStore.load()?.userId.orEmpty()

    /**
     * Loads the config a second time, separately from userId, and takes whatever that call
     * returns.
     */
    @SerializedName("apiToken")
    private val apiToken: String = ConfigStore.load()?.apiToken.orEmpty()

    /**
     * Copied when the object is created, so later changes in AppInitializer do not reach an
     * existing request.
     */
    @SerializedName("pid")
    private val pid: String = AppInitializer.projectId

    @SerializedName("channel")
    private val channel: String = AppInitializer.channel

    @SerializedName("packageName")
    private val packageName: String = AppInitializer.packageName

    @SerializedName("imei")
    private val imei: String = AppInitializer.deviceId
}
