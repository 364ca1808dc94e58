/*
 * Starts the host's launch block in a new coroutine on the app dispatcher only when invoked with
 * -1. Every other value is ignored.
 */
package app.scratch.launch

import app.base.ObservableData
import app.coroutines.AppDispatchers
import app.scratch.host.LaunchHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LaunchOnTrigger(
    val scope: CoroutineScope,
    val callback: ObservableData,
    val host: LaunchHost
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        if (value == -1) {
            // The returned Job is not kept, so only cancelling the scope stops it.
            scope.launch(
                context = AppDispatchers.dispatcher,
                block = { host.launchBlock() }
            )
        }
    }
}
