/*
 * Forwards load and preload requests to the engine held as its value, and returns false when no
 * engine has been set. One shared instance is created lazily, and the Default variants pass a
 * single resource as both the default and the placeholder.
 */
package app.image.loader

import android.widget.ImageView
import app.auth.result.Consumer
import app.core.ValueHolder
import app.crypto.base64.Base64Decryptor

@Suppress("unused")
class ImageLoader : ValueHolder<ImageLoadEngine>(), ImageLoadEngine {
    companion object {
        /**
         * Created on first access, and later accesses return the same object; Kotlin's lazy
         * delegate synchronizes this initialization by default.
         */
        val instance by lazy {
            ImageLoader()
        }
    }

    override fun load(view: ImageView, any: Any, default: Int, placeholder: Int, width: Int, height: Int): Boolean {
        val engine = currentEngine()
        // A missing engine gives false instead of throwing, so callers see an unset engine only
        // through the result.
        return engine?.load(view, any, default, placeholder, width, height) ?: false
    }

    override fun preload(view: ImageView, any: Any, default: Int, placeholder: Int, width: Int, height: Int): Boolean {
        val engine = currentEngine()
        return engine?.preload(view, any, default, placeholder, width, height) ?: false
    }

    // the same resource serves as default and placeholder
    fun loadDefault(view: ImageView, any: Any, placeholder: Int = 0, width: Int = 0, height: Int = 0): Boolean {
        return load(view, any, placeholder, placeholder, width, height)
    }

    // the same resource serves as default and placeholder
    fun preloadDefault(view: ImageView, any: Any, placeholder: Int = 0, width: Int = 0, height: Int = 0): Boolean {
        return preload(view, any, placeholder, placeholder, width, height)
    }

    /**
     * When no value is set, this writes an info entry through ImageConfig on every call and then
     * returns null.
     */
    private fun currentEngine(consumer: Consumer<ImageLoadEngine>? = null): ImageLoadEngine? {
        return value ?: run {
            ImageConfig.info(Base64Decryptor.decodeBase64(ByteArray(0), 47), Base64Decryptor.decodeBase64(ByteArray(0), 210))
            null
        }
    }
}
