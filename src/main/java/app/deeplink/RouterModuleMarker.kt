/*
 * Declares an interface with no members; its companion runs decoder calls once, when first
 * initialized.
 */
package app.deeplink

import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder

interface RouterModuleMarker {
    companion object {
        init {
            Base64Decryptor.decodeBase64(byteArrayOf(), 228)
        }

        /**
         * Set after the init block above, following the order in the source; begin() always
         * returns true.
         */
        private val begin = begin()

        private fun begin(): Boolean {
            StringDecoder.decode(byteArrayOf(), 110)
            return true
        }
    }
}
