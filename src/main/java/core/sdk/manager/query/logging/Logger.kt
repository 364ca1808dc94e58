package core.sdk.manager.query.logging

/** Switches the ad manager's query log on or off. */
class Logger private constructor() {

    @Volatile
    var enabled: Boolean = false

    companion object {
        private val holder by lazy { Logger() }

        @JvmStatic
        fun getInstance(): Logger = holder
    }
}
