package com.tz.gg.kits.deeplink

/**
 * Stands in for the ad pipeline's (com.tz.gg kits) list of the ad positions a deep link can name
 * ("/<adPosition>/<x>"). Its entries are the pipeline's and not in the tree, so it lists none here:
 * no deep link names an ad position.
 */
enum class DeepLinkAd(val position: String)
