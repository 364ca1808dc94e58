/*
 * Computes a view's rectangle from its location in the window, wraps that location into the real
 * display size, and then shifts it by the given offsets.
 */
package popup.util

import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import app.strings.lookup.codes.decoder.StringDecoder

object AnchorUtils {
    @JvmStatic
    fun getAnchorRect(view: View, x: Int, y: Int): Rect {
        val location = IntArray(2)
        view.getLocationInWindow(location)

        val wm = view.context.getSystemService(StringDecoder.decode(byteArrayOf(), 132)) as WindowManager
        val outMetrics = DisplayMetrics()
        wm.defaultDisplay.getRealMetrics(outMetrics)
        val screenWidth = outMetrics.widthPixels

        val wm2 = view.context.getSystemService(StringDecoder.decode(byteArrayOf(), 80)) as WindowManager
        val outMetrics2 = DisplayMetrics()
        wm2.defaultDisplay.getRealMetrics(outMetrics2)
        val screenHeight = outMetrics2.heightPixels

        // Taking the modulo and adding the size when the result is negative maps any coordinate
        // into 0 until size; for example, width 1080 and x -100 give -100, then 980.
        var rawX = location[0] % screenWidth
        var rawY = location[1] % screenHeight
        if (rawX < 0) {
            rawX += screenWidth
        }
        if (rawY < 0) {
            rawY += screenHeight
        }

        val rect = Rect()
        // Uses the measured size, so an unmeasured view yields a rectangle of width and height 0.
        rect.set(rawX, rawY, rawX + view.measuredWidth, rawY + view.measuredHeight)
        // Subtracting x and y means positive offsets move the rectangle left and up.
        rect.offset(-x, -y)
        return rect
    }
}
