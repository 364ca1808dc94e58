/*
 * Gives view models a launch helper that runs a block in viewModelScope, which ends when the view
 * model is cleared.
 */
package ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class CoroutineViewModel : ViewModel() {

    // 在 viewModelScope 中执行，异常只打印不抛出
    fun <T> launch(block: suspend () -> T): Job = viewModelScope.launch {
        // The block's result is dropped; callers get only the Job.
        try {
            block()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
