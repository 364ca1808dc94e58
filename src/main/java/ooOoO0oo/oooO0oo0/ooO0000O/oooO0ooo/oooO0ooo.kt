package ooOoO0oo.oooO0oo0.ooO0000O.oooO0ooo

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
object oooO0ooo {
    @JvmStatic
    fun oooO0ooo(bytes: ByteArray, key: Int): String = "oq_" + key + "_" + bytes.size
}
