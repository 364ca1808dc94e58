package strmask.text

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
object TextMask {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = "tm_" + key + "_" + bytes.size
}
