package Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
object o0oo0000 {
    @JvmStatic
    fun o0oo0000(bytes: ByteArray, key: Int): String = "o0_" + key + "_" + bytes.size
}
