package app.strings

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
object StringResolver {
    @JvmStatic
    fun resolve(bytes: ByteArray, key: Int): String = "sr_" + key + "_" + bytes.size
}
