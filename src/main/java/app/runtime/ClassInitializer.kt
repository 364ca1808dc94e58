package app.runtime

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
object ClassInitializer {
    @JvmStatic
    fun initialize(bytes: ByteArray, key: Int): String = "ci_" + key + "_" + bytes.size
}
