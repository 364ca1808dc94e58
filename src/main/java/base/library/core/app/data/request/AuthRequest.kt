package base.library.core.app.data.request

import androidx.lifecycle.LifecycleOwner
import app.debug.AppInitializer
import com.google.gson.JsonObject

/**
 * The body of WXManager's auth call: the app's project and app ids (the fields the app's other
 * request bodies start with). Made for the [owner] the WXManager belongs to.
 */
class AuthRequest(val owner: LifecycleOwner) {
    fun request(): String {
        val body = JsonObject()
        body.addProperty("pid", AppInitializer.getProjectId())
        body.addProperty("appid", AppInitializer.getAppId())
        return body.toString()
    }
}
