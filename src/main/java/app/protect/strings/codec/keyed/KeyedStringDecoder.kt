package app.protect.strings.codec.keyed

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
object KeyedStringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = "ksd_" + key + "_" + bytes.size
}
