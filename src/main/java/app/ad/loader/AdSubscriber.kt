/*
 * Builds one AdTask per subscription from the wrapped AdFragment and emits it through an RxJava
 * emitter. It first reports a decoded event string to the AdManager tracker. It then creates the
 * task with an Adx ad context and copies the fragment's owner and placementId. A
 * FragmentAdCallback is attached only when the fragment's options enable callbacks.
 */
package app.ad.loader

import app.ad.callback.FragmentAdCallback
import ad.manager.core.AdManager
import app.sdk.Adx
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.ObservableOnSubscribe

class AdSubscriber<T>(fragment: AdFragment) :
    ObservableOnSubscribe<AdTask> {
    val fragment: AdFragment
    override fun subscribe(emitter: ObservableEmitter<AdTask>) {
        val tracker = AdManager.instance.tracker()
        // Undoes the XOR chaining of the bytes in place
        val bytes = byteArrayOf()
        var index = 26
        while (index >= 1) {
            val previous = index - 1
            bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
            index = previous
        }
        bytes[0] = (bytes[0].toInt() xor 212).toByte()
        tracker.track(String(bytes, Charsets.UTF_8))
        val ad = AdTask(fragment.activity, AdConfig(Adx.createAdContext(fragment.activity)))
        val callbackEnabled: Boolean = fragment.adOptions.isCallbackEnabled()
        ad.owner = fragment.owner
        if (callbackEnabled) {
            ad.callback = FragmentAdCallback(fragment.adOptions)
        }
        ad.placementId = fragment.placementId
        // Emits the task and completes only if the subscriber has not disposed; otherwise the
        // built task is dropped.
        if (!emitter.isDisposed) {
            emitter.onNext(ad)
            emitter.onComplete()
        }
    }

    init {
        this.fragment = fragment
    }
}
