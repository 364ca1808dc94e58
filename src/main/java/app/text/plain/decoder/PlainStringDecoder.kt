package app.text.plain.decoder

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
object PlainStringDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = "psd_" + key + "_" + bytes.size
}
