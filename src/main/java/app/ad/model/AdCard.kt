/*
 * Holds one ad's display data plus runtime state; constructor properties decide equals, hashCode
 * and copy, while body properties carry attached views, a listener and counters without affecting
 * equality.
 */
package app.ad.model

import app.auth.result.Callback

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup

import app.strings.lookup.codes.decoder.StringDecoder

import app.crypto.base64.Base64Decryptor

data class AdCard(
    val id: Int,
    val title: String,
    val description: String,
    val view: View,
    val position: Int,
    val tags: List<String>?,
    val label: String,
    val url: String,
    val icon: Bitmap?,
) {
    /**
     * Starts null, and as a body property it is left out of equals, hashCode and copy, so a copied
     * card starts without it.
     */
    var containerViews: Callback<ViewGroup, List<View>>? = null

    var clickListener: View.OnClickListener? = null

    /**
     * Both counters start at zero and are never compared by equals.
     */
    var displayCount: Int = 0

    var clickCount: Int = 0

    /**
     * Joins every constructor property in declaration order with decoded separators and a closing
     * parenthesis; a null tags or icon prints as null.
     */
    override fun toString(): String {
        return "${StringDecoder.decode(
                byteArrayOf(),
                215
            )}$id${StringDecoder.decode(
                byteArrayOf(),
                52
            )}$title${Base64Decryptor.decodeBase64(
                byteArrayOf(),
                0
            )}$description${Base64Decryptor.decodeBase64(
                byteArrayOf(),
                61
            )}$view${Base64Decryptor.decodeBase64(
                byteArrayOf(),
                205
            )}$position${StringDecoder.decode(
                byteArrayOf(),
                172
            )}$tags${StringDecoder.decode(
                byteArrayOf(),
                174
            )}$label${Base64Decryptor.decodeBase64(
                byteArrayOf(),
                64
            )}$url${StringDecoder.decode(
                byteArrayOf(),
                49
            )}$icon)"
    }
}
