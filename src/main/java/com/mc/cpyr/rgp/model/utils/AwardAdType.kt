package com.mc.cpyr.rgp.model.utils

/** The kind of ad an award is watched with. */
enum class AwardAdType {
    VIDEO,
}
