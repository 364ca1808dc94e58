/*
 * Exposes two strings, primaryText and secondaryText, each produced once by a decoder call when
 * the object is first loaded.
 */
package app.ui

import app.strings3.ObfuscatedStrings
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder

object StringConstants {
    @JvmField
    val primaryText: String = StringDecoder.decode(byteArrayOf(), 218)

    /**
     * Declared without an initializer, so the init block must assign it exactly once before the
     * object finishes loading.
     */
    @JvmField
    val secondaryText: String

    /**
     * Property initializers and init blocks run in source order, so primaryText is already set
     * when this block starts.
     */
    init {
        // Decoded when the object is loaded; only secondaryText is kept
        String(byteArrayOf().also { ObfuscatedStrings.xorDecrypt(it, 100) }, Charsets.UTF_8)
        String(byteArrayOf().also { ObfuscatedStrings.xorDecrypt(it, 216) }, Charsets.UTF_8)
        String(byteArrayOf().also { ObfuscatedStrings.xorDecrypt(it, 216) }, Charsets.UTF_8)
        String(byteArrayOf().also { ObfuscatedStrings.xorDecrypt(it, 14) }, Charsets.UTF_8)
        String(byteArrayOf().also { ObfuscatedStrings.xorDecrypt(it, 179) }, Charsets.UTF_8)
        String(byteArrayOf().also { ObfuscatedStrings.xorDecrypt(it, 138) }, Charsets.UTF_8)
        String(byteArrayOf().also { ObfuscatedStrings.xorDecrypt(it, 121) }, Charsets.UTF_8)
        String(byteArrayOf().also { ObfuscatedStrings.xorDecrypt(it, 177) }, Charsets.UTF_8)
        String(byteArrayOf().also { ObfuscatedStrings.xorDecrypt(it, 95) }, Charsets.UTF_8)
        String(byteArrayOf().also { ObfuscatedStrings.xorDecrypt(it, 73) }, Charsets.UTF_8)
        String(byteArrayOf().also { ObfuscatedStrings.xorDecrypt(it, 212) }, Charsets.UTF_8)
        String(byteArrayOf().also { ObfuscatedStrings.xorDecrypt(it, 82) }, Charsets.UTF_8)
        String(byteArrayOf().also { ObfuscatedStrings.xorDecrypt(it, 249) }, Charsets.UTF_8)
        String(byteArrayOf().also { ObfuscatedStrings.xorDecrypt(it, 138) }, Charsets.UTF_8)
        StringDecoder.decode(byteArrayOf(), 16)
        secondaryText = Base64Decryptor.decode(byteArrayOf(), 231)
        // An exception from any call here, even after secondaryText is assigned, aborts loading
        // the object and leaves neither field readable.
        Base64Decryptor.decode(byteArrayOf(), 221)
    }
}
