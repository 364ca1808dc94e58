/*
 * Wraps one string so equality and hashing follow it; toString adds a decoded prefix.
 */
package app.ad.model

import app.crypto.base64.Base64Decryptor

data class AdId(val value: String) {
    override fun toString(): String {
        return "${Base64Decryptor.decodeBase64(
                byteArrayOf(),
                213
            )}$value)"
    }
}
