package app.cache.model

import Oooo.oO0O0O0.Oooooo0.o0oo0000.o0OOo000
import app.config3.ConfigStore
import app.debug.AppInitializer

class AuthInfo : DataBinderMapper(){
    @o0OOo000("pid")
    var pid = AppInitializer.getProjectId()
    @o0OOo000("userid")
    var userId = ConfigStore.load()?.userId ?: ""
    @o0OOo000("apiToken")
    var apiToken = ConfigStore.load()?.apiToken ?: ""
}
