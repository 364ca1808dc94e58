package app.gold.cache

import android.util.SparseIntArray
import android.view.ViewGroup
import app.gold.cache.pagecount.PageCountProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/**
 * A list adapter whose rows have a layout per item type ([registerItemLayout]); an item gives its
 * type as a [PageCountProvider] (the multi-item adapter of BaseRecyclerViewAdapterHelper, for items
 * of any class).
 */
abstract class BaseMultiTypeAdapter : BaseQuickAdapter<Any, BaseViewHolder>(0) {

    private val layouts: SparseIntArray by lazy { SparseIntArrayFactory() as SparseIntArray }

    protected fun registerItemLayout(type: Int, layoutResId: Int) {
        layouts.put(type, layoutResId)
    }

    override fun getDefItemViewType(position: Int): Int = (data[position] as PageCountProvider).getPageCount()

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layout = layouts.get(viewType)
        require(layout != 0) { "no layout for item type $viewType" }
        return createBaseViewHolder(parent, layout)
    }
}
