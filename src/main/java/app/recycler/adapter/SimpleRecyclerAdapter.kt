/*
 * Fixes the holder type to BaseViewHolder2<T>, so subclasses name only the item type.
 */
package app.recycler.adapter

import app.recycler.holder.BaseViewHolder2

abstract class SimpleRecyclerAdapter<T: Any>(
    layoutId: Int
) : BaseRecyclerAdapter<T, BaseViewHolder2<T>>(layoutId)
