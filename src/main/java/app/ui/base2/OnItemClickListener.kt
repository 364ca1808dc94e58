package app.ui.base2

/** A click listener of the list adapters' items, for items of any type. */
interface OnItemClickListener : BaseListAdapter.OnItemClickListener<Any?>
