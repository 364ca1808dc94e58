package common.ktx.util.delegate

/** A value made at its first use, on the main thread. */
fun <T> lazyInit(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
