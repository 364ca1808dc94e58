/*
 * Shared countdown state: the latest display text, the seconds left, a finished flag and a copy of
 * the saved seconds. load and save move the seconds to and from PreferenceStore.
 */
package app.bounce.countdown

import app.common.util.PreferenceStore

import androidx.lifecycle.MutableLiveData
import oO0O0O0.oo00OOOO.o000OOO
import io.reactivex.rxjava3.disposables.CompositeDisposable

object CountdownPrefs {
    val log = MutableLiveData<String>()
    val prefs = CompositeDisposable()
    var countdown: CountdownTimer? = null
    var remaining: Long = 0
    var finished = false
    var savedRemaining = 0L
    fun load(): Long {
        val settings = PreferenceStore.instance()
        // This returns 0 when nothing has been saved.
        savedRemaining = settings.store.decodeLong(o000OOO.oOooo0O(byteArrayOf(), 232), 0)
        return savedRemaining
    }

    fun save() {
        // clear disposes any subscriptions held in prefs before the value is written.
        prefs.clear()
        val lm = remaining
        val settings = PreferenceStore.instance()
        settings.store.encode(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 136), lm)
        savedRemaining = lm
    }
}
