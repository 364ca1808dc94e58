package app.ad.model

import app.ad.model.config.AdConfig

/** What an ad dialog reports: its status with the ad's config. */
typealias AdInfo = AdResult<AdConfig>
