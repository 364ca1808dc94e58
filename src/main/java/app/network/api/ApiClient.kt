/*
 * Builds signed, Base64url-encoded JSON request bodies and sends them through the shared CoinsApi
 * service, returning each call's parsed response. Every public call follows the same path: compute
 * an MD5 signature, create a request object, fill the common app and device fields with
 * fillBaseParams, set the call-specific fields and the sign, serialize with the app-wide Gson,
 * then Base64url-encode the UTF-8 JSON as the body. The signature and the body read the same
 * AppInitializer getters, so the server can rebuild the sign from the submitted fields.
 */
package app.network.api

import app.ads.model.ApiResponse
import app.ads.model.RewardInfo as ConfigResponse
import app.ads.model.DailyTaskProgress
import app.ads.model.RewardResponse
import app.ads.model.VideoResponse
import app.ads.model.ActivityConfig
import app.ads.model.WithdrawResponse
import app.ads.request.BaseRequest
import app.ads.request.EcpmRequest
import app.ads.request.PayRequest
import app.ads.request.RewardRequest
import app.ads.request.WxPayRequest
import app.coins.api.CoinsApi
import app.ad.dialog.AdShower
import app.debug.AppInitializer.getAppId
import app.debug.AppInitializer.getChannel
import app.debug.AppInitializer.getUnique as getDeviceId
import app.debug.AppInitializer.getLsn
import app.debug.AppInitializer.packageName as getPackageName
import app.debug.AppInitializer.getProjectId
import app.strings.lookup.codes.decoder.StringDecoder
import app.security.strings.codec.impl.StringCipher
import app.crypto.builder.BuilderStringDecoder
import app.ui.base.AppComponentHolder
import app.log.ErrorTracker
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okio.ByteString.Companion.encodeUtf8

class ApiClient(){

    suspend fun submitData(type : String,coins : String,isDouble: String,timestamp: String): ConfigResponse{
        // Arguments bind to signRequest by position, so the sign source continues after the device
        // id with type, coins, isDouble, then timestamp.
        val sign = signRequest(type,coins,isDouble,timestamp)
        val reward = RewardRequest()
        fillBaseParams(reward)
        reward.type = type
        reward.setCoins(coins)
        reward.setTimestamp(timestamp)
        reward.setIsDouble(isDouble)
        reward.setSign(sign)
        // The media type for each body comes from a decoder call, not a literal; changing its
        // arguments changes the Content-Type sent.
        val json = gson().toJson(reward)
        val body =
            json.encodeUtf8().base64Url().toRequestBody(StringDecoder.decode(byteArrayOf(), 64).toMediaTypeOrNull())
        // The response is parsed as ConfigResponse, which is RewardInfo under an import alias.
        val result = CoinsApi.instance.service.withdraw(body)
        return result
    }

    /**
     * With no sign arguments, the signature covers only the common app and device fields plus
     * whatever buildSignSource adds.
     */
    suspend fun fetchConfig(): RewardResponse{
        val sign = signRequest()
        val baseRequest = BaseRequest()
        fillBaseParams(baseRequest)
        baseRequest.setSign(sign)
        val json = gson().toJson(baseRequest)
        val body =
            json.encodeUtf8().base64Url().toRequestBody(StringDecoder.decode(byteArrayOf(), 116).toMediaTypeOrNull())
        val result = CoinsApi.instance.service.getCoinsConfig(body)
        return result
    }

    suspend fun queryStatus(data : String): VideoResponse{
        val timestamp = System.currentTimeMillis().toString()
        // The timestamp is read once and used for both the sign and the request field, so the two
        // cannot differ.
        val sign = signRequest(timestamp,getPackageName(),data,"")
        val wxPay = WxPayRequest()
        fillBaseParams(wxPay)
        wxPay.setSign(sign)
        wxPay.setTimestamp(timestamp)
        wxPay.setOpenId(data)
        wxPay.setPackageName(getPackageName())
        val json = gson().toJson(wxPay)
        val body =
            json.encodeUtf8().base64Url().toRequestBody(StringCipher.decode(byteArrayOf(), 176).toMediaTypeOrNull())
        val result = CoinsApi.instance.service.getVideoReward(body)
        return result
    }

    /**
     * The body is built the same way as fetchConfig; only the media type decoder argument and the
     * endpoint differ.
     */
    suspend fun fetchProfile(): WithdrawResponse {
        val sign = signRequest()
        val baseRequest = BaseRequest()
        fillBaseParams(baseRequest)
        baseRequest.setSign(sign)
        val json = gson().toJson(baseRequest)
        val body =
            json.encodeUtf8().base64Url().toRequestBody(StringDecoder.decode(byteArrayOf(), 9).toMediaTypeOrNull())
        val result = CoinsApi.instance.service.getHistory(body)
        return result
    }

    /**
     * The response type is ApiResponse wrapping ActivityConfig.
     */
    suspend fun fetchList(): ApiResponse<ActivityConfig> {
        val sign = signRequest()
        val baseRequest = BaseRequest()
        fillBaseParams(baseRequest)
        baseRequest.setSign(sign)
        val json = gson().toJson(baseRequest)
        val body =
            json.encodeUtf8().base64Url().toRequestBody(StringCipher.decode(byteArrayOf(), 206).toMediaTypeOrNull())
        val result = CoinsApi.instance.service.getAppConfig(body)
        return result
    }

    suspend fun fetchToken(): ApiResponse<String> {
        val timestamp = System.currentTimeMillis().toString()
        // AdShower.retryCount is read twice, once here for the sign and again for the ecpm field.
        // If it changed between the reads, the signed and sent values would differ.
        val sign = signRequest(timestamp,"","", AdShower.retryCount.toString())
        val request = EcpmRequest()
        fillBaseParams(request)
        request.setSign(sign)
        request.setEcpm(AdShower.retryCount.toString())
        request.setTimestamp(timestamp)
        val json = gson().toJson(request)
        val body =
            json.encodeUtf8().base64Url().toRequestBody(StringDecoder.decode(byteArrayOf(), 1).toMediaTypeOrNull())
        val result = CoinsApi.instance.service.getConfig(body)
        return result
    }

    /**
     * Same BaseRequest shape as fetchConfig, sent to queryCoins.
     */
    suspend fun fetchItems(): ApiResponse<DailyTaskProgress> {
        val sign = signRequest()
        val baseRequest = BaseRequest()
        fillBaseParams(baseRequest)
        baseRequest.setSign(sign)
        val json = gson().toJson(baseRequest)
        val body =
            json.encodeUtf8().base64Url().toRequestBody(StringCipher.decode(byteArrayOf(), 91).toMediaTypeOrNull())
        val result = CoinsApi.instance.service.queryCoins(body)
        return result
    }

    /**
     * Builds its own sign source instead of calling signRequest. It adds no timestamp, and data,
     * package name and openId follow the device id.
     */
    suspend fun submitSignedRequest(
        data: String,
        openId: String
    ): WithdrawResponse {
        val value = getPackageName()
        val sb = StringBuilder().append(getAppId()).append(getProjectId())
                .append(getChannel()).append("" + getLsn()).append(getDeviceId()).append(data)
                .append(value).append(openId)
        // buildWithdrawSource is a different builder from the one signRequest uses, so the two
        // signatures are not interchangeable.
        val signSource = BuilderStringDecoder.buildWithdrawSource(byteArrayOf(), 175, sb)
        // Logs the full plain-text sign source before it is hashed.
        ErrorTracker.tag(StringCipher.decode(byteArrayOf(), 71))
                .debug(StringCipher.decode(byteArrayOf(), 12) + signSource + "]")
        // The okio MD5 hex digest is 32 lowercase hex characters. The same value is sent as the
        // sign.
        val result = signSource.encodeUtf8().md5().hex()
        val exchange = PayRequest()
        fillBaseParams(exchange)
        exchange.setCoins(data)
        exchange.setPackageName(getPackageName())
        exchange.setOpenId(openId)
        exchange.setSign(result)
        val json = gson().toJson(exchange)
        val body = json.encodeUtf8().base64Url().toRequestBody(StringDecoder.decode(byteArrayOf(), 74).toMediaTypeOrNull())
        val response = CoinsApi.instance.service.deductCoins(body)
        return response
    }


    /**
     * Builds the sign source from the app and device fields plus the given values
     * and returns its MD5 hex digest.
     */
    fun signRequest(
        time:String = "",
        type : String = "",
        coins : String = "",
        isDouble: String = "",
    ): String {
        val sb =  StringBuilder()
        sb.append(getAppId())
                .append(getProjectId())
                .append(getChannel())
                .append("" + getLsn())
                .append(getDeviceId())
                .append(time)
        // Empty defaults append nothing, so signRequest() and signRequest("", "", "", "") produce
        // the same source and hash.
        BuilderStringDecoder.appendAll(sb, type, coins, isDouble)
        val signSource = BuilderStringDecoder.buildSignSource(byteArrayOf(), 14, sb)
        // The unhashed source is logged under the same tag as in submitSignedRequest.
        ErrorTracker.tag(StringCipher.decode(byteArrayOf(), 71))
                .debug(StringDecoder.decode(byteArrayOf(), 218) + signSource + "]")
        return signSource.encodeUtf8().md5().hex()
    }

    /**
     * Mutates the given request and returns that same instance. The generic type lets callers keep
     * the subtype. It sets the same five fields that lead every sign source.
     */
    fun <T : BaseRequest> fillBaseParams(request: T): T {
        request.setAppId(getAppId())
        // The lsn is turned into a string by concatenation before it is set, the same way it is
        // appended in the sign source.
        request.setLsn("" + getLsn())
        request.setProjectId(getProjectId())
        request.setImei(getDeviceId())
        request.setChannel(getChannel())
        return request
    }

    /**
     * Each call fetches the Gson held by the app component rather than creating a new one, so
     * serialization settings match the rest of the app.
     */
    fun gson(): Gson {
        return AppComponentHolder.baseAppComponent.getGson()
    }

    companion object
}
