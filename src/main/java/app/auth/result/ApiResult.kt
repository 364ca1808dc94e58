/*
 * Wraps a response code with an optional message and payload. Equality and hashing compare all
 * three fields, so two results with the same code, message and data match.
 */
package app.auth.result

import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder

class ApiResult<T>(
    var code: Int,
    var message: String? = null,
    var data: T? = null
) {
    companion object

    /**
     * Only a code of exactly 0 counts as success; any other value, negative ones included, is a
     * failure.
     */
    fun isSuccess(): Boolean = code == 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ApiResult<*>) return false
        if (code != other.code) return false
        if (message != other.message) return false
        if (data != other.data) return false
        return true
    }

    override fun hashCode(): Int {
        var result = code
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return Base64Decryptor.decrypt(byteArrayOf(), 250) + code +
            Base64Decryptor.decrypt(byteArrayOf(), 68) + message + StringDecoder.decode(byteArrayOf(), 252) +
            data + ")"
    }
}
