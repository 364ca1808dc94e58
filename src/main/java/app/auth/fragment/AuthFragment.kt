package app.auth.fragment

import androidx.fragment.app.Fragment
import app.auth.result.Consumer
import app.core.ValueHolder
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * Singleton provider for registering external screen handlers.
 */
class AuthFragment private constructor() : ValueHolder<FragmentFactory?>(), FragmentFactory {
    /**
     * Check if there's an existing device session.
     * Reports false when no factory is set.
     */
    override fun checkSession(callback: Consumer<Boolean?>) {
        ScreenTagProvider.info(StringDecoder.decode(byteArrayOf(), 97), Base64Decryptor.decodeBase64(byteArrayOf(), 237))
        val cf = value
        if (cf == null) {
            ScreenTagProvider.error(StringDecoder.decode(byteArrayOf(), 2), StringDecoder.decode(byteArrayOf(), 82))
            callback.accept(false)
            return
        }
        cf.checkSession(callback)
    }

    /**
     * Create a fragment for the given screen index.
     *
     * @param index The screen index to create
     * @return The fragment for that screen, or null when no factory is set
     */
    override fun createFragment(index: Int, tag: String): Fragment? {
        ScreenTagProvider.info(Base64Decryptor.decodeBase64(byteArrayOf(), 67), StringDecoder.decode(byteArrayOf(), 136) + index)

        val cf = value
        if (cf == null) {
            ScreenTagProvider.error(StringDecoder.decode(byteArrayOf(), 132), StringDecoder.decode(byteArrayOf(), 147))
            return null
        }

        return cf.createFragment(index, tag)
    }

    companion object {
        private val instance = lazy { AuthFragment() }

        init {
            // Decoded value is not kept
            StringDecoder.decode(byteArrayOf(), 116)
        }

        /**
         * Get the singleton instance.
         */
        fun getInstance(): AuthFragment = instance.value
    }
}
