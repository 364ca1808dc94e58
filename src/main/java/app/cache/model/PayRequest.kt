package app.cache.model

import Oooo.oO0O0O0.Oooooo0.annotations.Alias
import app.config3.ConfigStore
import app.debug.AppInitializer

class PayRequest(
    @Alias("type")
    val type: String,
    @Alias("userType")
    private val userType: String,
    @Alias("amount")
    private val amount: String
) : BaseRequest() {
    @Alias("userid")
    private val userId: String = ConfigStore.load()?.userId.orEmpty()

    @Alias("apiToken")
    private val apiToken: String = ConfigStore.load()?.apiToken.orEmpty()

    @Alias("pid")
    private val pid: String = AppInitializer.projectId

    @Alias("channel")
    private val channel: String = AppInitializer.channel

    @Alias("packageName")
    private val packageName: String = AppInitializer.packageName

    @Alias("imei")
    private val imei: String = AppInitializer.deviceId
}
