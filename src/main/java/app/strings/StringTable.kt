package app.strings

import app.crypto.base64.Base64Decryptor

object StringTable {
    init {

        // Runs the decoder once when the class is loaded; the result is not kept
        Base64Decryptor.decodeBase64(byteArrayOf(), 154)

    }
}
