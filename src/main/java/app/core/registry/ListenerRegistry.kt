/*
 * Holds one process-wide set of listeners, built lazily under a lock on first access to instance,
 * which allows concurrent iteration and changes.
 */
package app.core.registry

import java.util.concurrent.CopyOnWriteArraySet

class ListenerRegistry {
    val listeners = CopyOnWriteArraySet<Any>()

    companion object {
        private val hubLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ListenerRegistry() }

        val instance: ListenerRegistry
            get() = hubLazy.value
    }
}
