/*
 * Common request body whose setters fill the Gson-named fields appid, cha, imei, lsn, sign and
 * prjid, each empty until set.
 */
package app.ads.request

import com.google.gson.annotations.SerializedName

open class BaseRequest {
    @SerializedName("appid")
    private var appId: String = ""

    @SerializedName("cha")
    private var channel: String = ""

    @SerializedName("imei")
    private var imei: String = ""

    @SerializedName("lsn")
    private var lsn: String = ""

    /**
     * Sent as given; nothing in this class computes or checks it from the other fields.
     */
    @SerializedName("sign")
    private var sign: String = ""

    @SerializedName("prjid")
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
