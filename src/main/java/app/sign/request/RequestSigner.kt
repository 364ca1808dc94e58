/*
 * Builds request parameters from app and device info and signs them. sign sorts the pairs by key
 * and hashes the joined pairs, a separator and the app key with MD5. It then appends the hash as
 * one more pair and returns the joined list base64url-encoded. joinParams builds both the hashed
 * text and the output, so pairs with an empty key or value are left out of both.
 */
package app.sign.request

import android.provider.Settings
import app.ui.base.AppComponentHolder
import app.strings.lookup.codes.decoder.StringDecoder
import app.crypto.base64.Base64Decryptor
import app.debug.AppInitializer
import okio.ByteString.Companion.encodeUtf8

object RequestSigner {

    object NonEmptyPairFilter : Function1<Pair<String, String>, Boolean> {
        override fun invoke(param: Pair<String, String>): Boolean =
            param.first.isNotEmpty() && param.second.isNotEmpty()
    }

    object PairToQueryMapper : Function1<Pair<String, String>, String> {
        override fun invoke(param: Pair<String, String>): String =
            "${param.first}=${param.second}"
    }

    /** Orders pairs by key, with null entries placed last. */
    object PairKeyComparator : Comparator<Pair<String, String>?> {
        override fun compare(a: Pair<String, String>?, b: Pair<String, String>?): Int {
            if (a == null && b == null) return 0
            // Nulls sort after non-null pairs. Keys compare by UTF-16 code unit, so "Z" sorts
            // before "a".
            if (a == null) return 1
            if (b == null) return -1
            return a.first.compareTo(b.first)
        }
    }

    /**
     * Returns a new list on each call, so sign can sort and append to it. The timestamp pair makes
     * the signature differ between calls.
     */
    fun commonParams(): MutableList<Pair<String, String>> {
        return mutableListOf(
            StringDecoder.decode(byteArrayOf(), 123) to AppInitializer.appInfo.userId,
            StringDecoder.decode(byteArrayOf(), 40) to AppInitializer.appInfo.userAgent,
            StringDecoder.decode(byteArrayOf(), 10) to AppInitializer.appInfo.appId,
            Base64Decryptor.decodeBase64(byteArrayOf(), 239) to AppInitializer.appInfo.projectId,
            StringDecoder.decode(byteArrayOf(), 145) to StringDecoder.decode(byteArrayOf(), 255),
            StringDecoder.decode(byteArrayOf(), 155) to System.currentTimeMillis().toString(),
            StringDecoder.decode(byteArrayOf(), 69) to AppInitializer.appInfo.channel,
            StringDecoder.decode(byteArrayOf(), 241) to AppInitializer.appInfo.deviceId,
            Base64Decryptor.decodeBase64(byteArrayOf(), 125) to AppInitializer.appInfo.oaid,
            Base64Decryptor.decodeBase64(byteArrayOf(), 75) to AppInitializer.appInfo.lsn,
            StringDecoder.decode(byteArrayOf(), 161) to if (AppInitializer.isInitialized) {
                // This value is read only after initialization. A null setting becomes "", and
                // joinParams then drops the pair.
                val androidId: String = AppComponentHolder.baseAppComponent.getContext()
                    .let { Settings.Secure.getString(it.contentResolver, Base64Decryptor.decodeBase64(byteArrayOf(), 171)) ?: "" }
                androidId
            } else {
                ""
            },
        )
    }

    /**
     * Sorts the params by key, appends the md5 signature pair to them and
     * returns the joined params base64url-encoded.
     */
    fun sign(params: MutableList<Pair<String, String>>): String {
        // Sorting gives the hashed text a fixed key order. It reorders the caller's list in place.
        params.sortWith(PairKeyComparator)
        val appKey = AppInitializer.appInfo.appKey
        val signSeed = joinParams(params) +
            Base64Decryptor.decodeBase64(byteArrayOf(), 189) +
            appKey
        val signValue = signSeed.encodeUtf8().md5().hex()
        // The signature is added after hashing, so it is not part of its own input, and it stays
        // last.
        params.add(Base64Decryptor.decodeBase64(byteArrayOf(), 205) to signValue)
        return joinParams(params).encodeUtf8().base64Url()
    }

    /** Joins the pairs with non-empty key and value as key=value entries. */
    fun joinParams(params: List<Pair<String, String>>): String =
        params.asSequence()
            .filter(NonEmptyPairFilter)
            .joinToString(StringDecoder.decode(byteArrayOf(), 31), transform = PairToQueryMapper)
}
