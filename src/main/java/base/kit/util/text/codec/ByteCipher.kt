package base.kit.util.text.codec

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
object ByteCipher {
    /** Leaves the bytes as they are. */
    @JvmStatic
    fun decodeInPlace(bytes: ByteArray, key: Int): ByteArray = bytes
}
