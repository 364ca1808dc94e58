package app.security.strings.codec.impl

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
object StringCipher {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = "sc_" + key + "_" + bytes.size

    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = "scx_" + key + "_" + bytes.size

    @JvmStatic
    fun decrypt(bytes: ByteArray): String = "scx_" + bytes.size
}
