package common.ui.text.zoom

import java.util.concurrent.atomic.AtomicInteger

/**
 * The reader's text zoom setting: the zoom level the news pages apply (100 = normal size).
 */
class TextZoomPrefs private constructor() {

    @JvmField
    var fontScale: Int = 100

    /** The font size step of the news pages: 0 regular, 1 large, 2 extra large (set from the remote config's newsFont). */
    @JvmField
    val value: AtomicInteger = AtomicInteger(0)

    var fontLevel: Int
        get() = value.get()
        set(level) = value.set(level)

    /** The stored step of a config size mode (the modes are the steps 0, 1, 2). */
    fun textZoomFor(sizeMode: Int): Int = sizeMode

    /** The font step, as the web page (TextZoomObserver) and the Baidu feeds read it as fontLevel. */
    fun getTextSizeLevel(): Int = value.get()

    companion object {
        private val instance = lazy { TextZoomPrefs() }

        @JvmStatic
        fun getInstance(): TextZoomPrefs = instance.value
    }
}
