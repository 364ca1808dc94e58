package com.shared.strings.codec.impl

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
object EncodedStrings {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = "es_" + key + "_" + bytes.size
}
