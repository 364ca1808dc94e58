/*
 * Captures the project id plus the stored user id and API token at construction, falling back to
 * empty strings when ConfigStore.load() returns null.
 */
package app.cache.model

import com.google.gson.annotations.SerializedName
import app.config3.ConfigStore
import app.debug.AppInitializer

class AuthInfo : DataBinderMapper(){
    @SerializedName("pid")
    var pid = AppInitializer.getProjectId()
    @SerializedName("userid")
    var userId = ConfigStore.load()?.userId ?: ""
    @SerializedName("apiToken")
    var apiToken = ConfigStore.load()?.apiToken ?: ""
}
