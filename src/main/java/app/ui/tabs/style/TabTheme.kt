/*
 * Shared tab styling kept in companion fields: a color resource, a mutable text size that starts
 * at 14, and an emptyStyle that is always null.
 */
package app.ui.tabs.style

import support.text.TextDecoder
import com.xandroidmw.zxctsoptic.R

class TabTheme {
    companion object {
        @JvmField
        var tabColor = R.color.o1f
        @JvmField
        val emptyStyle: TabTheme? = null
        @JvmField
        var textSize = 14f

        init {
            TextDecoder.decode(byteArrayOf(), 249)
        }
    }
}
