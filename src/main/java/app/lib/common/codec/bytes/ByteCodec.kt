package app.lib.common.codec.bytes

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
object ByteCodec {
    /** Leaves the bytes as they are. */
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): ByteArray = bytes
}
