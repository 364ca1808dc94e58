package app.time

import android.content.Context

/** Keeps time stamps by key, in the app's preferences. */
object TimeStampStore {

    private const val PREFS = "open_time"

    private fun prefs() = OpenTimeManager.CONTEXT.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun load(key: String): TimeStamp? {
        val prefs = prefs()
        if (!prefs.contains("$key.local")) return null
        return TimeStamp().apply {
            serverTime = prefs.getLong("$key.server", 0L)
            localTimeAt = prefs.getLong("$key.local", 0L)
            elapsedRealtimeAt = prefs.getLong("$key.elapsed", 0L)
        }
    }

    fun save(key: String, stamp: TimeStamp) {
        prefs().edit()
            .putLong("$key.server", stamp.serverTime)
            .putLong("$key.local", stamp.localTimeAt)
            .putLong("$key.elapsed", stamp.elapsedRealtimeAt)
            .apply()
    }
}
