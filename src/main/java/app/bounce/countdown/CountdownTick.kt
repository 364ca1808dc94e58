/*
 * Turns each timer emission p into seconds left, publishes it as MM:SS and records when zero is
 * reached.
 */
package app.bounce.countdown

import app.common.util.PreferenceStore

class CountdownTick(val startSeconds: Long) : (Long) -> Unit {
    override fun invoke(p: Long) {
        // p counts from 0, so with startSeconds 90 the first tick gives 89 and the last tick (p
        // 89) gives 0.
        val t = startSeconds - 1 - p
        CountdownPrefs.remaining = t
        val minRem = t / 60
        val secRem = t - minRem * 60
        // Example: t 89 gives minRem 1 and secRem 29, which are shown as "01:29".
        val minStr = (if (minRem < 10) "0${minRem}" else minRem).toString()
        val secStr = (if (secRem < 10) "0${secRem}" else secRem).toString()
        if (minRem == 0L && secRem == 0L) {
            val settings = PreferenceStore.instance()
            settings.store.encode(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 175), 1)
            CountdownPrefs.finished = true
        }
        // setValue must be called on the main thread.
        CountdownPrefs.log.setValue("$minStr:$secStr")
    }

}
