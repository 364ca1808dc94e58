package com.mc.cpyr.running.common.bank

/**
 * The sources of gold a user earns (and the withdraw steps), each with the key it is
 * stored and passed on under.
 */
enum class GoldType {
    WATCH,
    BONUS,
    STEP_REWARD,
    OPEN_PACK,
    BUBBLE,
    VIDEO,
    LOGIN_DAILY,
    TURNTABLE,
    TURNTABLE_EXTRA,
    WELFARE,
    ANSWER,
    STEP1,
    STEP2,
    STEP3,
    GGL,
    NEW_USER,
    DAILY,
    AMOUNT_DAY;

    /** The key of this type; the app's own keys are not in the code, so the constant's name stands for it. */
    val value: String
        get() = name
}
