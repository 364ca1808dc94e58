package shield.text

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
object TextCipher {
    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = "tc_" + key + "_" + bytes.size
}
