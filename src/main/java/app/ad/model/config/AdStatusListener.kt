/*
 * Observes values, casts each to AdStatus and dispatches four statuses to open callbacks. The base
 * callbacks throw, so a subclass must override each callback for a status it can receive.
 */
package app.ad.model.config

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import androidx.lifecycle.Observer

open class AdStatusListener(
) : Observer<Any?> {


    open fun onClicked() {
        throw NullPointerException()
    }

    open fun onLoaded() {
        throw java.lang.NullPointerException()
    }

    open fun onClosed() {
        throw java.lang.NullPointerException()
    }

    open fun onFailed() {
        throw java.lang.NullPointerException()
    }

    /**
     * A null value does nothing, and statuses outside the four listed are ignored. A non-null
     * value that is not an AdStatus fails the cast.
     */
    override fun onChanged(value: Any?) {
        (value as AdStatus?)?.let { it_ ->
            when (it_) {
                AdStatus.CLICK -> onClicked()
                AdStatus.LOAD_SUCCESS -> onLoaded()
                AdStatus.CLOSE -> onClosed()
                AdStatus.ERROR -> onFailed()
                else -> {}
            }
        }
    }
}
