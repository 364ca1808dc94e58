package common.kit.base.work

import java.util.concurrent.CopyOnWriteArrayList

/** Whether the SDK's periodic hook runs, and the hook itself (the actions put on it, run by [Hook.trigger]). */
object SdkState {

    @Volatile
    @JvmStatic
    var enabled: Boolean = false

    @JvmStatic
    val hook = Hook()

    class Hook {
        private val actions = CopyOnWriteArrayList<Runnable>()

        fun add(action: Runnable) {
            actions.add(action)
        }

        fun trigger() {
            actions.forEach { it.run() }
        }
    }
}
