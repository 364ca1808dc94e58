package app.wallet.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/** A value the pages of the wallet view models follow while they are shown. */
class EventListener<T> : MutableLiveData<T>() {
    fun collector(owner: LifecycleOwner, block: (T) -> Unit) {
        observe(owner) { block(it) }
    }
}
