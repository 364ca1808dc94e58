package app.cache.livedata

import app.ad.model.config.AdConfig

/** The ad position's code: the config's id. */
val AdConfig.code: String get() = id
