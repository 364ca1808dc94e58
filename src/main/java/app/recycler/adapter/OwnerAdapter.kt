package app.recycler.adapter

import app.list.types.TypedListAdapter

/** The list adapter the row type is registered with. */
val BaseRecyclerAdapter<*, *>.ownerAdapter: TypedListAdapter
    get() = adapter
