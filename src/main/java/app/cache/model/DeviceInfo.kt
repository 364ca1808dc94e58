package app.cache.model

import Oooo.oO0O0O0.Oooooo0.o0oo0000.o0OOo000
import app.debug.AppInitializer
import app.cache.livedata.AndroidParams

class DeviceInfo :  DataBinderMapper (){

    @o0OOo000("packageName")
    var packageName = AppInitializer.packageName()
    @o0OOo000("androidid")
    var androidId = AndroidParams.androidId()
    @o0OOo000("platform")
    var platform = Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 115)
    @o0OOo000("lsn")
    var lsn = AppInitializer.getLsn()
    @o0OOo000("pid")
    var pid = AppInitializer.getProjectId()
    @o0OOo000("channel")
    var channel = AppInitializer.getChannel()
    @o0OOo000("version")
    var version = AppInitializer.getApplicationName()
    @o0OOo000("imei")
    var imei = AppInitializer.getUnique()
    @o0OOo000("model")
    var model = AndroidParams.model()
    @o0OOo000("brand")
    var brand = AndroidParams.brand()
    @o0OOo000("id")
    var id = AndroidParams.androidId()

}
