/*
 * Exposes four actions, each of which decodes a string through a string helper and hands it to
 * EventDispatcher.dispatch. The context property reads the application context from
 * AppComponentHolder's base component on each access.
 */
package app.kv

import android.content.Context
import app.strings.lookup.codes.decoder.StringDecoder
import app.crypto.base64.Base64Decryptor
import app.debug.EventDispatcher
import app.ui.base.AppComponentHolder

object AppLauncher {

    /** The launcher itself, as the reward dialogs reach it. */
    val instance: AppLauncher
        get() = this

    private val context: Context
        get() {
        return AppComponentHolder.baseAppComponent.context()
    }

    /**
     * Decoding happens on every call, and each action passes its own numeric argument to the
     * decoder.
     */
    fun openPrimary() {
        EventDispatcher.dispatch(StringDecoder.decode(byteArrayOf(), 25))
    }

    fun openSecondary() {
        EventDispatcher.dispatch(Base64Decryptor.decodeBase64(byteArrayOf(), 245))
    }

    fun openTertiary() {
        EventDispatcher.dispatch(StringDecoder.decode(byteArrayOf(), 11))
    }

    fun openQuaternary() {
        EventDispatcher.dispatch(StringDecoder.decode(byteArrayOf(), 126))
    }

}
