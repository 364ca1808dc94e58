/*
 * Gson-mapped page of feed data with two counters and a nullable list of Descriptor entries, each
 * defaulted when its JSON key is absent.
 */
package app.feed.model

import com.google.gson.annotations.SerializedName
import oO0O0O0.oo00OOOO.o000OOO

data class Feed(
    @SerializedName("aos")
    val pageSize: Int = 0,
    @SerializedName("acs")
    val count: Int = 0,
    @SerializedName("data")
    val entries: List<Descriptor>? = null
) {
    /**
     * The entries list prints through its own toString, so each Descriptor uses its override.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 29)).append(pageSize)
            .append(o000OOO.oOooo0O(byteArrayOf(), 69)).append(count).append(o000OOO.oOooo0O(byteArrayOf(), 202))
            .append(entries)
        return Oooo.oOO0oOoO.Oooooo0.o0oo0000.o0oo0000.oooOoO0O(byteArrayOf(5), 44, builder)
    }

    companion object
}
