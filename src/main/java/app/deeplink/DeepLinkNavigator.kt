/*
 * Turns a route path into whatever object the ARouter singleton yields when navigating to it. Only
 * strings that start with '/' reach the router; any other string returns null at once.
 */
package app.deeplink

import com.alibaba.android.arouter.launcher.ARouter
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder

object DeepLinkNavigator {
    init {
        StringDecoder.decode(byteArrayOf(), 105)
        Base64Decryptor.decodeBase64(byteArrayOf(), 98)
        Base64Decryptor.decodeBase64(byteArrayOf(), 99)
        StringDecoder.decode(byteArrayOf(), 243)
        Base64Decryptor.decodeBase64(byteArrayOf(), 59)
        StringDecoder.decode(byteArrayOf(), 214)
        StringDecoder.decode(byteArrayOf(), 143)
        Base64Decryptor.decodeBase64(byteArrayOf(), 19)
        StringDecoder.decode(byteArrayOf(), 226)
        StringDecoder.decode(byteArrayOf(), 28)
        StringDecoder.decode(byteArrayOf(), 206)
        StringDecoder.decode(byteArrayOf(), 188)
        Base64Decryptor.decodeBase64(byteArrayOf(), 138)
        Base64Decryptor.decodeBase64(byteArrayOf(), 112)
        StringDecoder.decode(byteArrayOf(), 61)
        StringDecoder.decode(byteArrayOf(), 77)
        StringDecoder.decode(byteArrayOf(), 2)
        Base64Decryptor.decodeBase64(byteArrayOf(), 103)
        Base64Decryptor.decodeBase64(byteArrayOf(), 14)
    }

    /**
     * Because T is not reified, the cast checks nothing at runtime: a null from navigation() gives
     * null, and a wrong type fails only where the caller uses the value.
     */
    fun <T> resolve(s: String): T? {
        // A path whose text is hidden (it has no leading '/') names no route here.
        if (!s.startsWith("/")) return null
        val router = ARouter.getInstance()
        return router.build(s).navigation() as? T
    }
}
