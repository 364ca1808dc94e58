package app.config2

import app.dialog.fragment.LoadingDialogFragment
import core.scope.OwnerScope
import core.scope.ScopeOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DismissListenerLambda(
    val scope: OwnerScope,
    val continuation: ScopeOwner,
    val presenter: LoadingDialogFragment,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val watchProgress = (p1 as Number).toInt()
        if (watchProgress == -1) {
            scope.launch(
                Dispatchers.Default
            ) { DismissListenerTask(this@DismissListenerLambda)(this) }
        }
    }
}
