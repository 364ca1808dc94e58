/*
 * Re-registers its LifecycleData when the owner's current lifecycle differs from the one in the
 * holder's reference, and reactivates it only if the data was active.
 */
package app.ui.base.lifecycle

import app.ui.base.BaseObserver
import app.ui.base.LifecycleData

class LifecycleDataObserver(data: LifecycleData) : BaseObserver() {
    val lifecycleData: LifecycleData = data

    override val data: Any
        get() = lifecycleData

    /**
     * The changed value t is ignored; only the lifecycle comparison decides what happens.
     */
    override fun onChanged(t: Any?) {
        val holderRef = lifecycleData.holder
        // Re-registers when the owner's lifecycle is no longer the one held
        if (lifecycleData.lifecycleOwner.lifecycle != holderRef.ref?.get()) {
            lifecycleData.remove(lifecycleData.lifecycleOwner)
            if (lifecycleData.isActive) {
                lifecycleData.activate()
            }
        }
    }

    override fun onClear(t: Any?) {}
}
