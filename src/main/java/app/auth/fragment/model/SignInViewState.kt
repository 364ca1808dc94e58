/*
 * Groups a sign-in key with a view and two lists of views, and compares, hashes and prints the
 * group by all four fields.
 */
package app.auth.fragment.model

import android.view.View
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder

class SignInViewState(
    @JvmField val key: String,
    @JvmField val view: View,
    @JvmField val primaryViews: List<View>,
    @JvmField val secondaryViews: List<View>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Comparing javaClass also rejects a null other, since a null other gives a null javaClass
        // that cannot match this one.
        if (javaClass != other?.javaClass) return false

        other as SignInViewState

        if (key != other.key) return false
        if (view != other.view) return false
        if (primaryViews != other.primaryViews) return false
        if (secondaryViews != other.secondaryViews) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash takes the fields in the same order as equals, multiplying by 31 at each step;
        // the lists hash by their elements, so lists with equal elements in the same order give
        // equal hashes.
        var result = key.hashCode()
        result = 31 * result + view.hashCode()
        result = 31 * result + primaryViews.hashCode()
        result = 31 * result + secondaryViews.hashCode()
        return result
    }

    override fun toString(): String {
        return Base64Decryptor.decodeBase64(byteArrayOf(), 249) + key +
            Base64Decryptor.decodeBase64(byteArrayOf(), 13) + view +
            StringDecoder.decode(byteArrayOf(), 198) + primaryViews +
            StringDecoder.decode(byteArrayOf(), 117) + secondaryViews + ")"
    }
}
