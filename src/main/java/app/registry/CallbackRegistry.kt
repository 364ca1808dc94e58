/*
 * Stores callbacks keyed by hash code and applies an action to each one under the map's lock.
 */
package app.registry

import android.util.ArrayMap
import app.auth.result.Consumer

class CallbackRegistry<CB> {

    @JvmField
    val callbacks = ArrayMap<Int, CB>()
    fun register(o: CB) {
        synchronized(callbacks) {
            val hashCode = o.hashCode()
            // Equal hash codes count as duplicates, so only the first registered object stays.
            if (!callbacks.containsKey(hashCode)) {
                callbacks.put(hashCode, o)
            }
        }
    }

    fun dispatchAll(action: Consumer<CB>) {
        synchronized(callbacks) {
            val size: Int = callbacks.size
            for (i in 0 until size) {
                // A callback that throws is logged and skipped, so the later callbacks still run.
                try {
                    action.accept(callbacks.valueAt(i))
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
    }
}
