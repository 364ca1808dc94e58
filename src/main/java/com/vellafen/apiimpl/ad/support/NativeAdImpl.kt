/*
 * Ad configuration that also acts as an AndroidX lifecycle observer and logs when its owner
 * reaches ON_DESTROY.
 */
package com.vellafen.apiimpl.ad.support

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.base.common.support.ad.AdLog
import app.base.common.support.ad.impl.AdConfig
import app.security.strings.codec.impl.StringCipher

class NativeAdImpl : AdConfig(), LifecycleObserver {
    val context: Context?
        get() = null

    companion object {
        /**
         * Runs once, when the class is first loaded, and the decoded result is discarded.
         */
        init {
            StringCipher.decode(byteArrayOf(), 32)
        }
    }

    /**
     * Called by whichever lifecycle owner this object has been added to, once that owner is
     * destroyed.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        AdLog.logger.log(StringCipher.decode(byteArrayOf(), 61), StringCipher.decode(byteArrayOf(), 158))
        throw NullPointerException()
    }
}
