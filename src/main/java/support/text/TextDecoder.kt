package support.text

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
object TextDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = "td_" + key + "_" + bytes.size

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append("tda_").append(key).append('_').append(bytes.size).toString()
}
