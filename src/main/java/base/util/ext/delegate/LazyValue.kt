package base.util.ext.delegate

/** A value made on first use (synchronized), for `by` delegation. */
fun <T> lazyValue(initializer: () -> T): Lazy<T> = lazy(initializer)
