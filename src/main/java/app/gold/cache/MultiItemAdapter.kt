package app.gold.cache

/**
 * The multi-type list adapter under the name the water history list uses: a row layout per item type
 * ([addItemType]), the rows handed over as a list ([submitList]); the type of a row is its
 * [app.gold.cache.pagecount.PageCountProvider] value, as in [BaseMultiTypeAdapter].
 */
abstract class MultiItemAdapter : BaseMultiTypeAdapter() {

    fun addItemType(type: Int, layoutResId: Int) = registerItemLayout(type, layoutResId)

    fun submitList(list: Collection<Any>?) = setList(list)
}
