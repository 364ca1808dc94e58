package com.shared.builders.codec.impl

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
object BuilderStrings {
    @JvmStatic
    fun finish(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append("bs_").append(key).append('_').append(bytes.size).toString()
}
