package com.mc.cpyr.running.common.gen.pop

import com.mc.cpyr.running.common.bank.GoldType

/**
 * The kind of reward pop on screen, found by the gold type the pop pays ([goldType]); [value] is the
 * key its analytics events carry. Only the idiom game's pop (ANSWER) is told apart.
 */
enum class PopType(val goldType: String) {
    EMPTY(""),
    ANSWER(GoldType.ANSWER.value);

    val value: String
        get() = name
}
