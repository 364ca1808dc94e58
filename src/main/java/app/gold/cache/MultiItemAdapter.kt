package app.gold.cache

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * The multi-type list adapter under the name the water and sleep history lists use: a row layout per item
 * type ([addItemType]), the rows handed over as a list ([submitList], [setItems]); the type of a row is its
 * [MultiItemEntity.itemType] (sleep rows) or its [app.gold.cache.pagecount.PageCountProvider] value (water
 * rows), as in [BaseMultiTypeAdapter].
 */
abstract class MultiItemAdapter : BaseMultiTypeAdapter() {

    fun addItemType(type: Int, layoutResId: Int) = registerItemLayout(type, layoutResId)

    fun submitList(list: Collection<Any>?) = setList(list)

    fun setItems(list: Collection<Any>?) = setList(list)

    override fun getDefItemViewType(position: Int): Int =
        (data[position] as? MultiItemEntity)?.itemType ?: super.getDefItemViewType(position)
}
