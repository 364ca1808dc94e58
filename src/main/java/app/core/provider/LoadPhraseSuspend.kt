/*
 * Wraps the repository config's key and value in a Binding.
 */
package app.core.provider

import app.running.core.data.model.Binding

class LoadPhraseSuspend(
    val repository: LazyModules,
) {
    fun load(): Binding =
        Binding(
            repository.config.getKey(),
            repository.config.getValue()
        )
}
