/*
 * Holds an ad key made of a kind number and three strings, with field-by-field equality, a hash
 * that matches it, and a text form assembled from encoded labels.
 */
package app.ad.model2

import app.crypto.base64.Base64Decryptor
import app.crypto.text.builder.BuilderFinisher
import app.strings.lookup.codes.decoder.StringDecoder

class AdKey(
    @JvmField val adKind: Int,
    @JvmField val headline: String,
    @JvmField val subtitle: String,
    @JvmField val tag: String
) {

    override fun equals(other: Any?): Boolean {
        // Identity gives true at once; otherwise only another AdKey with the same kind and equal
        // headline, subtitle and tag matches, so null or any other type gives false.
        if (this !== other) {
            if (other is AdKey) {
                if (adKind == other.adKind && headline == other.headline &&
                    subtitle == other.subtitle && tag == other.tag
                ) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // The hash is built as a chain multiplied by 31, and overflow wraps silently; adKind 2
        // with all three string hashes equal to 0 gives 62, then 1922, then 59582.
        val kindHash = adKind * 31
        val headlineHash = (kindHash + headline.hashCode()) * 31
        val subtitleHash = (headlineHash + subtitle.hashCode()) * 31
        return subtitleHash + tag.hashCode()
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(Base64Decryptor.decrypt(byteArrayOf(), 80)).append(adKind)
            .append(StringDecoder.decode(byteArrayOf(), 236)).append(headline)
            .append(StringDecoder.decode(byteArrayOf(), 86))
            .append(subtitle)
            .append(StringDecoder.decode(byteArrayOf(), 82))
            .append(tag)
        return BuilderFinisher.finish(byteArrayOf(-35), 244, builder)
    }
}
