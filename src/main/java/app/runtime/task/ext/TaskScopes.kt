package app.runtime.task.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Coroutines of a page, ended with its lifecycle (the sleep page launches one when a sleep ends). */
object TaskScopes {
    fun of(owner: LifecycleOwner) = Scope(owner)

    class Scope(private val owner: LifecycleOwner) {
        fun launch(block: suspend CoroutineScope.() -> Unit) = owner.lifecycleScope.launch(block = block)
    }
}
