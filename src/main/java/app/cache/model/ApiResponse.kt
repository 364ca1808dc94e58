package app.cache.model

import app.crypto.base64.Base64Decryptor
import com.google.gson.annotations.SerializedName
import app.strings.lookup.codes.decoder.StringDecoder

open class ApiResponse<T>(
    @SerializedName("code") var code: Int = 0,
    @SerializedName("message") var message: String = "",
    @SerializedName("data") var data: T? = null,
) {
    fun isOk(): Boolean = code == 200

    fun hasData(): Boolean = data != null

    /** True for the answer the app makes up when the request itself failed (code -1: no connection, bad answer). */
    val isNetworkError: Boolean get() = code == -1

    override fun toString(): String {
        return (Base64Decryptor.decodeBase64(byteArrayOf(), 246) + code +
                Base64Decryptor.decodeBase64(byteArrayOf(), 27) + message +
                StringDecoder.decode(byteArrayOf(), 122) + data + ")")
    }

}
