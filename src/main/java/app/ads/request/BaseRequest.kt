package app.ads.request

import Oooo.oO0O0O0.Oooooo0.o0oo0000.o0OOo000

open class BaseRequest {
    @o0OOo000("appid")
    private var appId: String = ""

    @o0OOo000("cha")
    private var channel: String = ""

    @o0OOo000("imei")
    private var imei: String = ""

    @o0OOo000("lsn")
    private var lsn: String = ""

    @o0OOo000("sign")
    private var sign: String = ""

    @o0OOo000("prjid")
    private var projectId: String = ""

    fun setProjectId(projectId: String) {
        this.projectId = projectId
    }

    fun setChannel(channel: String) {
        this.channel = channel
    }

    fun setLsn(lsn: String) {
        this.lsn = lsn
    }

    fun setImei(imei: String) {
        this.imei = imei
    }

    fun setAppId(appId: String) {
        this.appId = appId
    }

    fun setSign(sign: String) {
        this.sign = sign
    }
}
