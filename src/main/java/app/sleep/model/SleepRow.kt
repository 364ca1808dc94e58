/*
 * One display row whose type doubles as its adapter item type.
 */
package app.sleep.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SleepRow(val type: Int, val label: String, val value: String) : MultiItemEntity {

    override val itemType: Int get() = type
}
