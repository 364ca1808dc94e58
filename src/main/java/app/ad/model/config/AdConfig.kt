/*
 * Holds one ad configuration: an id, an optional listener and placement, a timestamp and a weight,
 * plus mutable bookkeeping fields such as index, extras, attempts, description and adSource.
 * Equality and hashing use only the five constructor fields, so the bookkeeping fields can change
 * without affecting either.
 */
package app.ad.model.config

import app.ad.click.ViewBinder
import app.crypto.base64.Base64Decryptor
import com.vellafen.api.biz.ad.entity.ad.AdSource
import common.event.AdListener
import app.strings.lookup.codes.decoder.StringDecoder

class AdConfig(
    val id: String,
    var listener: AdListener? = null,
    var placement: ViewBinder? = null,
    var timestamp: Long = 0,
    var weight: Int = 0
) {
    var index: Int = 0

    var extras: HashMap<String, String>? = null

    var parentPlacement: ViewBinder? = null

    var attempts: Int = 0
    /**
     * Creates the map on the first call. Each call writes exactly two entries under fixed keys, so
     * a second call replaces the previous pair instead of adding to it.
     */
    fun putExtra(key: String, value: String) {
        if (extras == null) {
            extras = HashMap()
        }

        extras?.put(StringDecoder.decode(byteArrayOf(), 187), key)
        extras?.put(Base64Decryptor.decrypt(byteArrayOf(), 141), value)
    }

    var description: Int = 0
    /**
     * Reports listener and placement only as present or absent. Index, extras, parentPlacement and
     * attempts are not included.
     */
    override fun toString(): String {
        return buildString {
            append(Base64Decryptor.decrypt(byteArrayOf(), 150)).append(id)
            append(Base64Decryptor.decrypt(byteArrayOf(), 27)).append(listener!=null)
            append(Base64Decryptor.decrypt(byteArrayOf(), 141)).append(placement!=null)
            append(Base64Decryptor.decrypt(byteArrayOf(), 122)).append(timestamp)
            append(Base64Decryptor.decrypt(byteArrayOf(), 159)).append(weight)
            append(Base64Decryptor.decrypt(byteArrayOf(), 195)).append(adSource)
            append(StringDecoder.decode(byteArrayOf(), 72)).append(description)
            append(')')
        }
    }

    var adSource = AdSource.UNKNOWN

    /**
     * Two configs that differ only in attempts, adSource or extras compare equal. Changing any of
     * the compared var fields after storing the object in a hash set changes its hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdConfig) return false

        if (id != other.id) return false
        if (listener != other.listener) return false
        if (placement != other.placement) return false
        if (timestamp != other.timestamp) return false
        if (weight != other.weight) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null listener or placement adds 0 here, which matches the null-tolerant comparison in
        // equals.
        result = 31 * result + (listener?.hashCode() ?: 0)
        result = 31 * result + (placement?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + weight
        return result
    }
}
