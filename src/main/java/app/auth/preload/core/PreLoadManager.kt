package app.auth.preload.core

/** What the app has preloaded for its start: [loader] holds the latest result (null until one is loaded). */
class PreLoadManager private constructor() {

    val loader = Loader()

    class Loader {
        @Volatile
        private var value: Any? = null

        fun current(): Any? = value

        fun update(result: Any?) {
            value = result
        }
    }

    companion object {
        private val holder by lazy { PreLoadManager() }

        @JvmStatic
        fun getInstance(): PreLoadManager = holder
    }
}
