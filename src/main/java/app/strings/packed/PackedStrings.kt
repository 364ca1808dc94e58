package app.strings.packed

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
object PackedStrings {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = "ps_" + key + "_" + bytes.size
}
