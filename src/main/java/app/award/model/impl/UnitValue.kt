/*
 * Cache entry whose strings load parses as value and thresholds, plus a unit.
 */
package app.award.model.impl

import app.cache3.CacheEntry

data class UnitValue(
    var k: String?,
    var t: String?,
    var v: String?,
    var u: Int?,
) : CacheEntry()
