package app.cache.model

import Oooo.oO0O0O0.Oooooo0.o0oo0000.o0OOo000
import app.debug.AppInitializer

class SessionRequest(
    @o0OOo000("queueNum")
    var queueNum: String, @o0OOo000("session")
    var session: String
) {
    @o0OOo000("appid")
    var appId = AppInitializer.getAppId()
    @o0OOo000("timestamp")
    var timestamp = System.currentTimeMillis().toString()
    @o0OOo000("pid")
    var pid = AppInitializer.getProjectId()
}
