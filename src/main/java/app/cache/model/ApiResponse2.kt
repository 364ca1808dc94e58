/*
 * Holds a server reply envelope that Gson fills from the keys named in @SerializedName; the
 * payload is a list of T, and the two checks only read fields.
 */
package app.cache.model

import com.google.gson.annotations.SerializedName
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * 通用响应 — 对应 JSON: { code, data, message }
 */
open class ApiResponse2<T> {
    @SerializedName("code")
    var code: Int = 0
    @SerializedName("data")
    var data: List<T>? = null
    @SerializedName("message")
    var message: String = ""

    /**
     * An empty list still counts as data; only a null or absent data key gives false.
     */
    fun hasData(): Boolean = data != null
    /**
     * Only status 200 passes, and code stays 0 when the key is missing, so such a reply is not ok.
     */
    fun isOk(): Boolean = code == 200

    /**
     * Puts code, message and data between decoded text pieces and closes with a literal
     * parenthesis; data prints through the list's own toString.
     */
    override fun toString() = StringDecoder.decode(byteArrayOf(), 43) + code +
            Base64Decryptor.decrypt(byteArrayOf(), 137) + message +
            StringDecoder.decode(byteArrayOf(), 58) + data + ")"
}
