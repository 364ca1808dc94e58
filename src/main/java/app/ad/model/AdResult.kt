/*
 * Carries an optional payload with a status and message; equality compares all three, so payload
 * comparison follows T's own equals.
 */
package app.ad.model

import com.vellafen.api.biz.ad.entity.ad.AdStatus

import app.crypto.base64.Base64Decryptor

data class AdResult<T>(
    val payload:T?,
    val status:AdStatus,
    val message:String,
){
    /**
     * Places decoded pieces around payload, status and message; a null payload prints as null.
     */
    override fun toString(): String {
        return "${Base64Decryptor.decodeBase64(
                byteArrayOf(),
                237
            )}$payload${Base64Decryptor.decodeBase64(
                byteArrayOf(),
                122
            )}$status${Base64Decryptor.decodeBase64(
                byteArrayOf(),
                104
            )}$message)"
    }
}
