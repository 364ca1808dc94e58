package app.config2

/**
 * The remote settings of one source of gold (app.ads.model.*Config): how many times a day it pays
 * ([getLimit]), how much ([rollAmount], [getCount]) and how often ([getDuration], in seconds).
 * GoldBalanceHelper.getLimitSource hands out the one of a gold type.
 */
interface Config {

    fun getLimit(): Int

    fun getDuration(): Long = duration()

    fun duration(): Long = 0L

    fun getCount(): Int = 0

    fun rollAmount(): Int = getCount()

    fun getTimes(): Int = 0

    fun limit(): Int = getLimit()

    fun dailyLimit(): Int = getLimit()

    /** The wait, in seconds, before the source pays again. */
    fun getDelay(): Int = getDuration().toInt()
}
