/*
 * Launches block in the view model's modelScope, catching and printing any Throwable so failures
 * do not propagate out of the coroutine.
 */
package app.util3

import kotlinx.coroutines.launch
import shared.lifecycle.BaseViewModel
import shared.scope.modelScope

/**
 * 在作用域内启动协程，异常只打印不抛出
 */
fun <T : Any> launchInScope(scope: BaseViewModel, block: suspend () -> T) = scope.modelScope.launch {
        try {
            block()
        } catch (exception: Throwable) {
            exception.printStackTrace()
        }
    }
