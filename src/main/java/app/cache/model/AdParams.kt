/*
 * Gson request fields: app and project ids from AppInitializer, plus a millisecond timestamp
 * captured when the object is built.
 */
package app.cache.model

import app.debug.AppInitializer
import com.google.gson.annotations.SerializedName

class AdParams(
    @SerializedName("appid") private var appId: String = AppInitializer.appId,
    @SerializedName("timestamp") private var timestamp: String = System.currentTimeMillis().toString(),
    @SerializedName("pid") private var pid: String= AppInitializer.projectId
)
