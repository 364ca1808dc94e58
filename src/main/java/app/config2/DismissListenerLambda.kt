/*
 * Callback that, given the value -1, starts a ConfigLoadJob on the Default dispatcher in the held
 * scope, passing itself as the job's argument; any other value does nothing.
 */
package app.config2

import app.dialog.fragment.LoadingDialogFragment
import kotlinx.coroutines.CoroutineScope as OwnerScope
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DismissListenerLambda(
    val scope: OwnerScope,
    val continuation: MutableLiveData<Boolean>,
    val presenter: LoadingDialogFragment,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        // A non-Number argument throws ClassCastException, and fractions are truncated toward
        // zero, so -1.5 becomes -1 and still starts the job.
        val watchProgress = (p1 as Number).toInt()
        if (watchProgress == -1) {
            scope.launch(
                Dispatchers.Default
            ) { ConfigLoadJob(this@DismissListenerLambda).run(this) }
        }
    }
}
