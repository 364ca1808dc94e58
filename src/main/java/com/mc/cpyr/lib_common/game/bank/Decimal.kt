package com.mc.cpyr.lib_common.game.bank

/**
 * How many decimals a cash value shows; the position of the constant gives the scale (1, 10, 100,
 * 1000) and [unit] is the code the server sends for it.
 */
enum class Decimal(val unit: Int) {
    NO_DECIMAL(0),
    ONE_DECIMAL(1),
    TWO_DECIMAL(2),
    THREE_DECIMAL(3),
}
