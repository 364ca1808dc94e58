package com.mc.cpyr.rgp.model.data

/** The scene an award is asked for (its name goes to the award API): a new user's red packet, a common one, ... */
@Suppress("EnumEntryName")
enum class AwardScene { new, common, newredpack, videowelfare }
