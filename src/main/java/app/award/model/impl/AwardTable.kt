package app.award.model.impl

import oO000O0o.oO0OoO00.oooo0O0

interface AwardTable {
    fun getRecords(): List<oooo0O0>
    fun findIndexBelow(value: Float): Int
    fun findIndexAbove(value: Float): Int
}
