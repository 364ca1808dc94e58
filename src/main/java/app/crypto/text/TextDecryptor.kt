package app.crypto.text

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
object TextDecryptor {
    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = "tdx_" + key + "_" + bytes.size
}
