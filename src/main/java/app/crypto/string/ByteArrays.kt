package app.crypto.string

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
fun ByteArray.decode(key: Int): String = "cs_" + key + "_" + size
