/*
 * Mutable holder of popup placement and look: gravity, offsets, anchor view, size, alpha starting
 * at 255, a background colour resource and flags.
 */
package popup.model

import android.view.View

class AnchorUtils {
    var gravity : Int = 0
    var offsetX : Int = 0
    var offsetY : Int = 0

    var alpha = 255
    var anchorAligned : Int = 0
    var anchorView : View? = null
    var backgroundColor = android.R.color.black
    var focusable = true
    var width: Int = 0
    var height: Int = 0
    var clipped : Boolean = false
}
