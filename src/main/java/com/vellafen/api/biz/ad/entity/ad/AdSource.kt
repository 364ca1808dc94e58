package com.vellafen.api.biz.ad.entity.ad

/** The ad network an ad comes from. */
enum class AdSource {
    UNKNOWN,
    HEAD_LINE,
    GDT,
    MI,
    SIGMOB,
    MTG,
    M_JUHE,
    KUAISHOU,
    TOPON,
    OPPO,
    ADMOB,
    BAIDU,
    VIVO,
    IRONS,
}
