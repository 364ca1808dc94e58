/*
 * Cache entry holding sign-in timestamps and a running flag; its refresh override only defers to
 * the base class.
 */
package app.signin.record

import app.cache3.CacheEntry

data class SignInRecord(
    val timestamps: ArrayList<Timestamp>,
    var running: Boolean,
) : CacheEntry() {

    data class Timestamp(
        var timeMillis: Long
    )

    override fun refreshTimestamp() {
        super.refreshTimestamp()
    }
}
