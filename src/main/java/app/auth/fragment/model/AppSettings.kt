/*
 * Carries the settings that SessionConfig exposes as the data of the current session result, keyed
 * by an immutable label. The mutable fields are public JVM fields. The nested id classes bind a
 * JSON appid field through Gson's SerializedName and compare by that value only.
 */
package app.auth.fragment.model

import app.crypto.base64.Base64Decryptor
import com.google.gson.annotations.SerializedName
import app.strings.lookup.codes.decoder.StringDecoder

class AppSettings(@JvmField val label: String) {
    @JvmField
    var appId: AppIdValue? = null
    @JvmField
    var token: String? = ""
    @JvmField
    var secret: String? = ""
    @JvmField
    var region: String? = ""
    @JvmField
    var endpoint: String? = ""
    @JvmField
    var locale: String? = ""
    @JvmField
    var version: String? = ""
    /**
     * Unlike the other string fields, platform starts from a decoded value instead of an empty
     * string.
     */
    @JvmField
    var platform: String? = StringDecoder.decode(byteArrayOf(), 245)

    class AppIdHolder {
        @SerializedName("appid")
        var appId: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other == null || this::class != other::class) return false

            other as AppIdHolder

            if (appId != other.appId) return false

            return true
        }

        override fun hashCode(): Int {
            // A null appId hashes to 0 through Kotlin's nullable hashCode, which agrees with
            // equals treating two null ids as equal.
            return appId.hashCode()
        }

        override fun toString(): String {
            return Base64Decryptor.decodeBase64(byteArrayOf(), 247) + appId + ")"
        }
    }

    class AppIdValue {
        @SerializedName("appid")
        var appId: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            if (other == null || this::class != other::class) return false

            other as AppIdValue

            if (appId != other.appId) return false

            return true
        }

        override fun hashCode(): Int {
            return appId.hashCode()
        }

        override fun toString(): String {
            // A null appId prints as the text null between the decoded prefix and the closing
            // parenthesis.
            return StringDecoder.decode(byteArrayOf(), 113) + appId + ")"
        }
    }

    companion object {
        init {
            // Decoded values are not kept
            Base64Decryptor.decodeBase64(byteArrayOf(), 126)
            Base64Decryptor.decodeBase64(byteArrayOf(), 62)
            Base64Decryptor.decodeBase64(byteArrayOf(), 204)
        }
    }
}
