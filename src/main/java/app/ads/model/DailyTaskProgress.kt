package app.ads.model

import Oooo.oO0O0O0.Oooooo0.o0oo0000.o0OOo000

data class DailyTaskProgress(
    @field:o0OOo000("loginDate") private val loginDate: String? = null,
    @field:o0OOo000("loginDay") val loginDay: Int? = null,
    @field:o0OOo000("amount") val amount: String? = null,
    @field:o0OOo000("isNew") var isNew: String? = null,
    @field:o0OOo000("amountDay") var amountDay: String? = null,
    @field:o0OOo000("bonus") var bonus: Int? = null,
    @field:o0OOo000("bubble") var bubble: Int? = null,
    @field:o0OOo000("evtaTra") var evtaTra: Int? = null,
    @field:o0OOo000("turntable") var turntable: Int? = null,
    @field:o0OOo000("turntableExtra") var turntableExtra: Int? = null,
    @field:o0OOo000("ggl") var ggl: Int? = null,
    @field:o0OOo000("answer") var answer: Int? = null,
    @field:o0OOo000("wallpaper") var wallpaper: Int? = null,
    @field:o0OOo000("extraBag") var extraBag: Int? = null,
    @field:o0OOo000("openPack") var openPack: Int? = null,
    @field:o0OOo000("luckyStar") var luckyStar: Int? = null,
    @field:o0OOo000("loginDaily") var loginDaily: Int? = null,
    @field:o0OOo000("news") var news: Int? = null,
    @field:o0OOo000("video") var video: Int? = null,
    @field:o0OOo000("daily") var daily: Int? = null,
    @field:o0OOo000("goldenEgg") var goldenEgg: Int? = null,
    @field:o0OOo000("chat") var chat: Int? = null,
    @field:o0OOo000("watch") var watch: Int? = null,
    @field:o0OOo000("videoDaily") var videoDaily: String? = null,
    @field:o0OOo000("dailyReward") val dailyReward: String? = null,
    @field:o0OOo000("step1") var step1: Int? = null,
    @field:o0OOo000("step2") var step2: Int? = null,
    @field:o0OOo000("step3") var step3: Int? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DailyTaskProgress) return false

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

    override fun hashCode(): Int {
        var result = loginDate?.hashCode() ?: 0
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
        result = 31 * result + (step3 ?: 0)
        return result
    }
}
