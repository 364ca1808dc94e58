package app.components

/** The app's lazily made holder; the app info's init (MediaSdk) makes sure it exists. */
class LazyHolder private constructor() {
    companion object {
        private val holder by lazy { LazyHolder() }

        @JvmStatic
        fun getInstance(): LazyHolder = holder
    }
}
