package com.mc.cpyr.lib_common.utils

/** The game page the user is in (LotteryFragment, PhraseFragment, MirorioFragment set it in LotteryAnimManager.model). */
enum class Model {
    LOTTERY, PHRASE, SCRATCH
}
