package app.sleep.model

import app.cache3.CacheEntry

data class SleepSessionList(val sessions: ArrayList<SleepInterval>) : CacheEntry() {

    override fun refreshTimestamp() {
        super.refreshTimestamp()
    }

    data class SleepInterval(val start: Long?, var end: Long?)
}
