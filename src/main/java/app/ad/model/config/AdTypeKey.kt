/*
 * Immutable triple of name, type and source with value equality over all three fields. AdItemList
 * matches its entries against one of these fields.
 */
package app.ad.model.config

import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder

class AdTypeKey(
    val name: String,
    val type: String,
    val source: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdTypeKey) return false

        if (name != other.name) return false
        if (type != other.type) return false
        if (source != other.source) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields in declaration order with the multiplier 31, so keys that are equal
        // in equals always get the same hash.
        var result = name.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + source.hashCode()
        return result
    }

    /**
     * Prints the three fields in declaration order, each after its own label, and ends with a
     * closing parenthesis.
     */
    override fun toString(): String {
        return buildString {
            append(Base64Decryptor.decrypt(byteArrayOf(), 252)).append(name)
            append(Base64Decryptor.decrypt(byteArrayOf(), 200)).append(type)
            append(StringDecoder.decode(byteArrayOf(), 207)).append(source)
            append(')')
        }
    }
}
