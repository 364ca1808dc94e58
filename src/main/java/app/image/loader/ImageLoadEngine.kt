/*
 * Declares the contract for loading or preloading an image source into an ImageView, with default,
 * placeholder and size hints, reporting success as a Boolean.
 */
package app.image.loader

import android.widget.ImageView

interface ImageLoadEngine {
    fun load(view: ImageView, any: Any, default: Int = 0, placeholder: Int = 0, width: Int = 0, height: Int = 0): Boolean
    fun preload(view: ImageView, any: Any, default: Int = 0, placeholder: Int = 0, width: Int = 0, height: Int = 0): Boolean
}
