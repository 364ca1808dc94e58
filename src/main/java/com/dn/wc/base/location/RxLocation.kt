/*
 * Sets up location on first access. The init block reports the current privacy notice state to s_2
 * in two locked steps, then reads both lazy providers so the client is built and given its option.
 * Each step does nothing if the application or the privacy info is null. s_2 is only touched under
 * a lock on its class, so these writes are serialized with any other code holding that lock.
 */
package com.dn.wc.base.location

import app.ui.base.AppComponentHolder
import app.common.data.location.cache.store.local.LocationHolder
import app.locate.client.core.LocationClient
import app.privacy.PrivacyInfoProvider

import android.location.Location

import com.amap.api.location.AMapLocationClientOption
import com.loc.s_2

object RxLocation {

    /**
     * Must stay above init, because the init block and the client provider both read it while this
     * object is still being constructed.
     */
    val application = AppComponentHolder.baseAppComponent.application()

    class NoLocationException(message: String, cause: Throwable?) : Exception(message, cause)

    val locationHolder = LocationHolder.instance

    val clientProvider = lazy(LocationClientProvider)

    val optionProvider = lazy(ClientOptionProvider)

    val emptyLocation = Location("none")

    init {
        // Record in the location SDK that the privacy notice was shown and contained
        val showInfo = PrivacyInfoProvider.current()
        val showState = s_2.d_2.DidShow
        val containState = s_2.b_2.DidContain
        synchronized(s_2::class.java) {
            if (application != null && showInfo != null) {
                // The o0OOoO0 flag makes s_2.oOoOo00(application) run before any state is written,
                // and only the first time; the second block checks the flag again.
                if (!s_2.o0OOoO0) {
                    s_2.oOoOo00(application)
                    s_2.o0OOoO0 = true
                }
                var changed = false
                if (showState != s_2.Ooooo00) {
                    changed = true
                    s_2.Ooooo00 = showState
                }
                if (containState != s_2.o0oo0000_4) {
                    changed = true
                    s_2.o0oo0000_4 = containState
                }
                // The value, label, timestamps and the s_2.Oooo call only happen when a state
                // differs from the one s_2 holds, so if both states already match, nothing is
                // written.
                if (changed) {
                    s_2.o0OOo000 = showInfo.value()
                    s_2.Oooooo0 = showInfo.label
                    val now = System.currentTimeMillis()
                    s_2.Oooo_4 = now
                    s_2.oOO0oOoO = now
                    s_2.Oooo(application)
                }
            }
        }

        // Record in the location SDK that the user agreed to the privacy notice
        val agreeInfo = PrivacyInfoProvider.current()
        val agreeState = s_2.a_2.DidAgree
        synchronized(s_2::class.java) {
            if (application != null && agreeInfo != null) {
                if (!s_2.o0OOoO0) {
                    s_2.oOoOo00(application)
                    s_2.o0OOoO0 = true
                }
                if (agreeState != s_2.oOoOo00) {
                    s_2.oOoOo00 = agreeState
                    s_2.o0OOO000 = agreeInfo.value()
                    s_2.oOOo0oO = agreeInfo.label
                    val now = System.currentTimeMillis()
                    s_2.oooo0O0 = now
                    s_2.oOO0oOoO = now
                    s_2.Oooo(application)
                }
            }
        }

        (clientProvider.value as LocationClient).setLocationOption(optionProvider.value as AMapLocationClientOption)
    }
}
