package strings.crypt

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
object StringDecryptor {
    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = "sdx_" + key + "_" + bytes.size

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = "sdd_" + key + "_" + bytes.size
}
