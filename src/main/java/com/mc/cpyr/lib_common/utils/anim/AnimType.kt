package com.mc.cpyr.lib_common.utils.anim

/** The kind of animation the lottery wheel turns with; LotteryFragment picks the animator by its ordinal. */
enum class AnimType {
    ROTATION
}
