/*
 * Adapter whose rows are inflated from layoutResId. Each row is backed by a MineItemHolder that
 * keeps this adapter, so the row can reach the fragment through fragmentRef.
 */
package app.mine.ui

import android.view.View
import app.recycler.adapter.SimpleRecyclerAdapter
import app.base.common.list.recycler.holder.ItemViewHolder
import app.ui.filter.model.FilterFlags
import com.mc.cpyr.rpg.main.ui.mine.MineFragment

class MineItemHolderFactory(
    typeId: Int,
    layoutResId: Int,
    val fragmentRef: MineFragment.ServiceBinderFactory
) : SimpleRecyclerAdapter<FilterFlags>(layoutResId) {

    override fun createViewHolder(view: View): ItemViewHolder<FilterFlags> {
        var bindingViewHolder = MineItemHolder(this, view, view)
        return bindingViewHolder
    }
}
