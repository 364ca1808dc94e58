/*
 * Serves as an Int callback that ignores its argument. It marks the handler fragment's screen
 * state as running and appends a timestamp of the current time. It then refreshes the view model's
 * status and stores the record through the cache manager. The resulting subscription goes to the
 * view model, and an entry is recorded with the error tracker.
 */
package app.signin.fragment

import app.cache3.CacheManager
import app.crypto.base64.Base64Decryptor
import app.signin.record.SignInRecord
import app.signin.timer.ErrorLogger
import app.signin.timer.StartLogger
import com.mc.cpyr.walk_run.module_signin.view.GetUpEarlyFragment
import app.log.ErrorTracker
import app.strings.lookup.codes.decoder.StringDecoder

class TimerTickLambda(
    private val outerFragment: GetUpEarlyFragment.SignInHandler,
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        val timerId2 = outerFragment.fragment
        val viewModel = timerId2.getViewModel()
        val record = viewModel.screenState
        record.running = true
        record.timestamps.add(
            SignInRecord.Timestamp(
                System.currentTimeMillis()
            )
        )
        // The refresh runs after the flag and timestamp change, so it sees the updated record; if
        // the store call returns null, the view model is handed null.
        viewModel.refreshStatus()
        // Persist the updated record; the resulting subscription is handed to the view model
        viewModel.postEvent(
            CacheManager.store(StringDecoder.decode(byteArrayOf(), 166), viewModel.screenState)?.subscribe(
                StartLogger, ErrorLogger
            )
        )
        ErrorTracker.of(StringDecoder.decode(byteArrayOf(), 199))
            .record(Base64Decryptor.decrypt(byteArrayOf(), 40))
    }
}
