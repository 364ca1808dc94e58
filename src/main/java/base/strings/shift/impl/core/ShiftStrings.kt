package base.strings.shift.impl.core

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
object ShiftStrings {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = "sh_" + key + "_" + bytes.size
}
