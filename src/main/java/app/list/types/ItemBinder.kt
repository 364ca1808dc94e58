package app.list.types


/** A row type of a multi-type list: MultiType's item binder (inflater and parent in, holder out). */
typealias ItemBinder<T, VH> = com.drakeet.multitype.ItemViewBinder<T, VH>

/** The multi-type list adapter the row types are registered with. */
typealias TypedListAdapter = com.drakeet.multitype.MultiTypeAdapter

