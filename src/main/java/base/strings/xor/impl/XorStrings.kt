package base.strings.xor.impl

import java.nio.charset.Charset

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
object XorStrings {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, text: ByteArray, charset: Charset): String = "xs_" + key + "_" + bytes.size

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append("xsa_").append(key).append('_').append(bytes.size).append(value).toString()
}
