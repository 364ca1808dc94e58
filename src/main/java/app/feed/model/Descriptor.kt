package app.feed.model

import Oooo.oO0O0O0.Oooooo0.o0oo0000.o0OOo000
import oO0O0O0.oo00OOOO.o000OOO

data class Descriptor(
    @o0OOo000("t")
    val type: Int = -1,
    @o0OOo000("n")
    val name: String? = null,
    @o0OOo000("a")
    val length: Int = 0,
    @o0OOo000("v")
    val value: Int = 0
) {
    override fun toString(): String {
        val builder = StringBuilder()
            .append(o000OOO.oOooo0O(byteArrayOf(), 201)).append(type).append(o000OOO.oOooo0O(byteArrayOf(), 243))
            .append(name)
            .append(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 14)).append(length)
            .append(o000OOO.oOooo0O(byteArrayOf(), 209)).append(value)
        return Oooo.oOO0oOoO.Oooooo0.o0oo0000.o0oo0000.oooOoO0O(byteArrayOf(-49), 230, builder)
    }
}
