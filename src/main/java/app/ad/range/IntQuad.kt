/*
 * Holds four nullable Int values as a cache entry whose equality and hash depend only on those
 * values, so two instances with the same four values, nulls included, compare equal and hash
 * alike.
 */
package app.ad.range

import app.cache3.CacheEntry
import app.crypto.builder.BuilderStringDecoder
import app.strings.lookup.codes.decoder.StringDecoder

class IntQuad() : CacheEntry() {
    constructor(i: Int?, i2: Int?, i3: Int?, i4: Int?) : this() {
        first = i
        second = i2
        third = i3
        fourth = i4
    }

    @JvmField
    var first: Int? = null
    @JvmField
    var second: Int? = null
    @JvmField
    var third: Int? = null
    @JvmField
    var fourth: Int? = null
    override fun equals(intQuad: Any?): Boolean {
        if (this !== intQuad) {
            if (intQuad is IntQuad && first == intQuad.first && second == intQuad.second && third == intQuad.third && fourth == intQuad.fourth) {
                return true
            }
        } else {
            return true
        }
        return false
    }

    /**
     * Folds the four value hashes with multiplier 31, counting null as 0; for values 1, 2, 3, 4
     * the steps give 1, then (1*31+2)*31 = 1023, then (1023+3)*31+4 = 31810.
     */
    override fun hashCode(): Int {
        //noinspection MagicNumber
        val first = this.first?.hashCode() ?: 0
        //noinspection MagicNumber
        val second = (first * 31 + (this.second?.hashCode() ?: 0)) * 31
        return (second + (third?.hashCode() ?: 0)) * 31 + (fourth?.hashCode() ?: 0)
    }

    /**
     * Puts a decoded separator before each value and ends with a decoded suffix added through
     * appendAndBuild.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append(StringDecoder.decode(byteArrayOf(), 72))
        sb.append(first)
        sb.append(StringDecoder.decode(byteArrayOf(), 61))
        sb.append(second)
        sb.append(StringDecoder.decode(byteArrayOf(), 202))
        sb.append(third)
        sb.append(StringDecoder.decode(byteArrayOf(), 157))
        sb.append(fourth)
        return BuilderStringDecoder.appendAndBuild(byteArrayOf(), 80, sb)
    }
}
