/*
 * launchInScope, and launch, which forwards to it, tie the coroutine to the view model's scope and
 * catch any Throwable the block throws. OwnerScope.execute launches in the owner's lifecycle scope
 * with no such catch.
 */
package app.util3

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Launches the view models' and pages' coroutines; a failure is printed, not thrown (as launchInScope in ScopeUtil.kt). */
object ScopeUtil {

    fun launchInScope(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit) = viewModel.viewModelScope.launch {
        try {
            // Catching Throwable also catches CancellationException, so a cancelled block ends
            // quietly here instead of rethrowing.
            block()
        } catch (exception: Throwable) {
            exception.printStackTrace()
        }
    }

    fun launch(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit) = launchInScope(viewModel, block)

    fun with(owner: LifecycleOwner) = OwnerScope(owner)

    class OwnerScope(private val owner: LifecycleOwner) {
        fun execute(block: suspend CoroutineScope.() -> Unit) = owner.lifecycleScope.launch { block() }
    }
}
