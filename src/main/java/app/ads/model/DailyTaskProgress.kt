/*
 * Holds one parsed snapshot of a user's daily task counters, login streak and reward amounts,
 * filled by Gson from the JSON keys named in each annotation. Every constructor parameter is
 * nullable with a null default, so Kotlin also emits a no-argument constructor, and any key absent
 * from the JSON leaves its property null. Equality and hashing are written by hand over the
 * constructor values. The account state declared in the body stays outside both, and copy() resets
 * it to null because copy only passes constructor values.
 */
package app.ads.model

import com.google.gson.annotations.SerializedName

/**
 * The field use-site target puts each serialized name on the backing field, which is what Gson
 * reads and writes by reflection.
 */
data class DailyTaskProgress(
    @field:SerializedName("loginDate") private val loginDate: String? = null,
    @field:SerializedName("loginDay") val loginDay: Int? = null,
    @field:SerializedName("amount") val amount: String? = null,
    @field:SerializedName("isNew") var isNew: String? = null,
    @field:SerializedName("amountDay") var amountDay: String? = null,
    @field:SerializedName("bonus") var bonus: Int? = null,
    @field:SerializedName("bubble") var bubble: Int? = null,
    @field:SerializedName("evtaTra") var evtaTra: Int? = null,
    @field:SerializedName("turntable") var turntable: Int? = null,
    @field:SerializedName("turntableExtra") var turntableExtra: Int? = null,
    @field:SerializedName("ggl") var ggl: Int? = null,
    @field:SerializedName("answer") var answer: Int? = null,
    @field:SerializedName("wallpaper") var wallpaper: Int? = null,
    @field:SerializedName("extraBag") var extraBag: Int? = null,
    @field:SerializedName("openPack") var openPack: Int? = null,
    @field:SerializedName("luckyStar") var luckyStar: Int? = null,
    @field:SerializedName("loginDaily") var loginDaily: Int? = null,
    @field:SerializedName("news") var news: Int? = null,
    @field:SerializedName("video") var video: Int? = null,
    @field:SerializedName("daily") var daily: Int? = null,
    @field:SerializedName("goldenEgg") var goldenEgg: Int? = null,
    @field:SerializedName("chat") var chat: Int? = null,
    @field:SerializedName("watch") var watch: Int? = null,
    @field:SerializedName("videoDaily") var videoDaily: String? = null,
    @field:SerializedName("dailyReward") val dailyReward: String? = null,
    @field:SerializedName("step1") var step1: Int? = null,
    @field:SerializedName("step2") var step2: Int? = null,
    @field:SerializedName("step3") var step3: Int? = null,
) {
    /** The account's state, when the server marks it (a blocked account may not withdraw). */
    @SerializedName("accountState")
    private var accountState: String? = null

    // Exposes the private property read-only; it returns null whenever the response carried no
    // accountState key.
    fun getAccountState(): String? = accountState

    // Compares every constructor property, including the private loginDate, but not accountState,
    // so two snapshots that differ only in account state count as equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DailyTaskProgress) return false

        // Nullable values compare with ==, so null equals only null, and a counter of 0 is not
        // equal to a missing one.
        if (loginDate != other.loginDate) return false
        if (loginDay != other.loginDay) return false
        if (amount != other.amount) return false
        if (isNew != other.isNew) return false
        if (amountDay != other.amountDay) return false
        if (bonus != other.bonus) return false
        if (bubble != other.bubble) return false
        if (evtaTra != other.evtaTra) return false
        if (turntable != other.turntable) return false
        if (turntableExtra != other.turntableExtra) return false
        if (ggl != other.ggl) return false
        if (answer != other.answer) return false
        if (wallpaper != other.wallpaper) return false
        if (extraBag != other.extraBag) return false
        if (openPack != other.openPack) return false
        if (luckyStar != other.luckyStar) return false
        if (loginDaily != other.loginDaily) return false
        if (news != other.news) return false
        if (video != other.video) return false
        if (daily != other.daily) return false
        if (goldenEgg != other.goldenEgg) return false
        if (chat != other.chat) return false
        if (watch != other.watch) return false
        if (videoDaily != other.videoDaily) return false
        if (dailyReward != other.dailyReward) return false
        if (step1 != other.step1) return false
        if (step2 != other.step2) return false
        return step3 == other.step3
    }

    // Folds the same properties as equals, in the same order, multiplying by 31 before each
    // addition so that a value's position changes the result; overflow wraps silently in Int
    // arithmetic.
    override fun hashCode(): Int {
        var result = loginDate?.hashCode() ?: 0
        // Int properties add their raw value and null adds 0, so a missing counter and a zero
        // counter hash alike even though equals tells them apart.
        result = 31 * result + (loginDay ?: 0)
        result = 31 * result + (amount?.hashCode() ?: 0)
        result = 31 * result + (isNew?.hashCode() ?: 0)
        result = 31 * result + (amountDay?.hashCode() ?: 0)
        result = 31 * result + (bonus ?: 0)
        result = 31 * result + (bubble ?: 0)
        result = 31 * result + (evtaTra ?: 0)
        result = 31 * result + (turntable ?: 0)
        result = 31 * result + (turntableExtra ?: 0)
        result = 31 * result + (ggl ?: 0)
        result = 31 * result + (answer ?: 0)
        result = 31 * result + (wallpaper ?: 0)
        result = 31 * result + (extraBag ?: 0)
        result = 31 * result + (openPack ?: 0)
        result = 31 * result + (luckyStar ?: 0)
        result = 31 * result + (loginDaily ?: 0)
        result = 31 * result + (news ?: 0)
        result = 31 * result + (video ?: 0)
        result = 31 * result + (daily ?: 0)
        result = 31 * result + (goldenEgg ?: 0)
        result = 31 * result + (chat ?: 0)
        result = 31 * result + (watch ?: 0)
        result = 31 * result + (videoDaily?.hashCode() ?: 0)
        result = 31 * result + (dailyReward?.hashCode() ?: 0)
        result = 31 * result + (step1 ?: 0)
        result = 31 * result + (step2 ?: 0)
        // Example: with only step2 = 1 and everything else null, the running value is 0 until
        // step2 makes it 1, and this last step turns it into 31, which is returned.
        result = 31 * result + (step3 ?: 0)
        return result
    }
}
