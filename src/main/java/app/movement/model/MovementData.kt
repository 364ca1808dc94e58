/*
 * Cacheable movement data made of groups of items. Each item has a mutable checked flag and a
 * timestamp that defaults to 0 and is set when the item is checked.
 */
package app.movement.model

import app.cache3.CacheEntry

/**
 * Movement module data models
 */

data class MovementData(val groups: ArrayList<Group2>) : CacheEntry() {
    override fun refreshTimestamp() = super.refreshTimestamp()
    data class Group2(val id: Long, val items: ArrayList<Item>) {
        data class Item(val id: Int, val title: String, val subtitle: String,
                       var checked: Boolean, var timestamp: Long = 0L)
    }
}
