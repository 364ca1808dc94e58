/*
 * Contract for a table of integer ranges with float-based index lookups.
 */
package app.award.model.impl

import kotlin.ranges.IntRange

interface AwardTable {
    fun getRecords(): List<IntRange>
    fun findIndexBelow(value: Float): Int
    fun findIndexAbove(value: Float): Int
}
