package app.sleep.model

import app.cache3.CacheEntry

data class SleepSessionList(val sessions: ArrayList<SleepInterval>) : CacheEntry() {

    override fun refreshTimestamp() {
        super.refreshTimestamp()
    }

    /** The sleeps, as the sleep page names them. */
    val records: ArrayList<SleepInterval> get() = sessions

    data class SleepInterval(val start: Long?, var end: Long?)
}
