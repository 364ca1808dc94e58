/*
 * Holds one reward entry mapped by Gson, with value equality across all six fields and a hash code
 * built from those same fields so the two stay consistent.
 */
package app.cache.model

import com.google.gson.annotations.SerializedName

/**
 * 奖励信息
 */
class RewardInfo{

    @SerializedName("amount")
    var amount = ""
    @SerializedName("desc")
    var desc = ""
    @SerializedName("isComplete")
    var complete = false
    @SerializedName("type")
    var type = 0
    @SerializedName("total_num")
    var totalNum = 0
    @SerializedName("day_num")
    var dayNum = 0

    /** A withdraw option that has been taken (isComplete) is closed. */
    val status: Boolean get() = complete

    /**
     * Returns the same flag as status, so both read complete directly and always agree.
     */
    fun isDisabled(): Boolean = complete

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RewardInfo) return false
        return amount == other.amount && desc == other.desc && complete == other.complete && type == other.type && totalNum == other.totalNum && dayNum == other.dayNum
    }

    /**
     * Folds the fields in declaration order with multiplier 31; for empty amount and desc,
     * complete true, type 2 and zero counts, the steps run 0, 0, 1, 33, 1023, 31713.
     */
    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + desc.hashCode()
        result = 31 * result + (if (complete) 1 else 0)
        result = 31 * result + type
        result = 31 * result + totalNum
        result = 31 * result + dayNum
        return result
    }

    /**
     * Appends a label from a helper call before each field, then hands the whole builder to
     * another helper whose result is the returned string.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(oO0O0O0.oo00OOOO.o000OOO.oOooo0O(byteArrayOf(), 227)).append(amount)
            .append(oO0O0O0.oo00OOOO.o000OOO.oOooo0O(byteArrayOf(), 92)).append(desc)
            .append(oO0O0O0.oo00OOOO.o000OOO.oOooo0O(byteArrayOf(), 2)).append(complete)
            .append(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 167)).append(type)
            .append(oO0O0O0.oo00OOOO.o000OOO.oOooo0O(byteArrayOf(), 232)).append(totalNum)
            .append(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 234)).append(dayNum)
        return Oooo.oOO0oOoO.Oooooo0.o0oo0000.o0oo0000.oO0OO0oo(byteArrayOf(), 51, builder)
    }
}
