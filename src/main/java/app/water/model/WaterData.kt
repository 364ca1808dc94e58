/*
 * Cacheable water data: a list of timestamped groups, each holding samples with a mutable filled
 * flag and amount.
 */
package app.water.model

import app.cache3.CacheEntry

data class WaterData(
    val groups:ArrayList<WaterGroup>
): CacheEntry() {
    data class WaterGroup(
        val timestamp:Long,
        val samples:ArrayList<WaterSample>
    ) {
        data class WaterSample(
            var filled:Boolean,
            var amount:Long
        )
    }
}
