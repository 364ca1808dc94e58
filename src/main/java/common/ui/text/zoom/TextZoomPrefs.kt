package common.ui.text.zoom

/**
 * The reader's text zoom setting: the zoom level the news pages apply (100 = normal size).
 */
class TextZoomPrefs private constructor() {

    @JvmField
    var fontScale: Int = 100

    /** The font size step of the news pages: 0 regular, 1 large, 2 extra large. */
    @JvmField
    var fontLevel: Int = 0

    companion object {
        private val instance = lazy { TextZoomPrefs() }

        @JvmStatic
        fun getInstance(): TextZoomPrefs = instance.value
    }
}
