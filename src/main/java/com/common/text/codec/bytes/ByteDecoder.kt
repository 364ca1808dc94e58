package com.common.text.codec.bytes

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
object ByteDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = "bd_" + key + "_" + bytes.size

    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = "bdx_" + key + "_" + bytes.size
}
