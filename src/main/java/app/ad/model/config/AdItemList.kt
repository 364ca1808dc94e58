/*
 * Wraps a list of AdTypeKey entries and finds an entry by its type, source or name. Equality and
 * hash follow the list itself, so order and duplicates count.
 */
package app.ad.model.config

import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder

class AdItemList(val items: List<AdTypeKey>) {
    /**
     * Compares against one fixed type string. A null argument gives false, because null never
     * equals a string.
     */
    fun hasType(adTypeKey: AdTypeKey?): Boolean {
        return adTypeKey?.type == Base64Decryptor.decrypt(byteArrayOf(), 102)
    }

    // key selects the compared field: 1 = type, 2 = source, otherwise name
    fun find(metaKey: String, key: Int): AdTypeKey? {
        // Returns the first match in list order, or null when nothing matches or the list is
        // empty. Any key other than 1 or 2, such as 0 or 3, compares name.
        return items.find {
            when (key) {
                1 -> it.type
                2 -> it.source
                else -> it.name
            } == metaKey
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdItemList) return false

        if (items != other.items) return false

        return true
    }

    override fun hashCode(): Int {
        return items.hashCode()
    }

    override fun toString(): String {
        return "${StringDecoder.decode(byteArrayOf(), 181)}$items)"
    }
}
