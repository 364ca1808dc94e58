package app.strings.codec.table.bytes

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
object ByteStringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = "bsd_" + key + "_" + bytes.size
}
