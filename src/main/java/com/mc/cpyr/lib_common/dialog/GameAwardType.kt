package com.mc.cpyr.lib_common.dialog

/** What a game (scratch card, idiom game) pays out: gold, a gift bag or a red packet. */
enum class GameAwardType {
    GOLD,
    GIFTBAG,
    REDPACKET,
}
