/*
 * Gson-mapped data class for one feed entry; short JSON keys map to the properties, and absent
 * keys fall back to type -1, a null name and zero for the two counts.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName
import oO0O0O0.oo00OOOO.o000OOO

data class Descriptor(
    @SerializedName("t")
    val type: Int = -1,
    @SerializedName("n")
    val name: String? = null,
    @SerializedName("a")
    val length: Int = 0,
    @SerializedName("v")
    val value: Int = 0
) {
    /**
     * Each field follows a label from a decoding call, and the finished builder then goes through
     * one more call whose result is returned.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(o000OOO.oOooo0O(byteArrayOf(), 201)).append(type).append(o000OOO.oOooo0O(byteArrayOf(), 243))
            .append(name)
            .append(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 14)).append(length)
            .append(o000OOO.oOooo0O(byteArrayOf(), 209)).append(value)
        return Oooo.oOO0oOoO.Oooooo0.o0oo0000.o0oo0000.oooOoO0O(byteArrayOf(-49), 230, builder)
    }
}
