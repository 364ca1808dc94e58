/*
 * Wraps a caller-given queue number and session string with the app id, the project id and a
 * millisecond timestamp, stored as a decimal string at construction.
 */
package app.cache.model

import com.google.gson.annotations.SerializedName
import app.debug.AppInitializer

class SessionRequest(
    @SerializedName("queueNum")
    var queueNum: String, @SerializedName("session")
    var session: String
) {
    @SerializedName("appid")
    var appId = AppInitializer.getAppId()
    @SerializedName("timestamp")
    var timestamp = System.currentTimeMillis().toString()
    @SerializedName("pid")
    var pid = AppInitializer.getProjectId()
}
