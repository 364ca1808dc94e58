package com.mc.cpyr.lib_common.utils

/** Where a reward comes from (AwardDialog, SourceEventHandler, LotteryAnimManager). */
enum class Source {
    REWARD, MONEY_TASK_REWARD, SUSPENSE, RefundPage, GIVE_MONEY_PAGE, LUCKY_WHEEL_PAGE, NIGHT_TREAT_WATER_SAVING;

    /** The name the log shows. */
    val desp: String
        get() = name
}
