package app.expiry

/**
 * The online clock that the feature sessions expire on: each update request ([requestNext]) numbers the
 * request, reads the time and marks the request answered ([counter] catches up with [requestCounter]).
 */
object SessionInfo {

    @Volatile
    @JvmStatic
    var counter: Int = 0
        private set

    @Volatile
    @JvmStatic
    var requestCounter: Int = 0
        private set

    /** The time (ms) of the last update. */
    @Volatile
    @JvmStatic
    var onlineTime: Long = 0L
        private set

    @JvmStatic
    @Synchronized
    fun requestNext() {
        requestCounter++
        onlineTime = System.currentTimeMillis()
        counter = requestCounter
    }
}
