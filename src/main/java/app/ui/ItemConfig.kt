/*
 * Holds mutable display settings for one list item together with its Context and Fragment; the
 * four padding fields can be set in one chained call.
 */
package app.ui

import android.content.Context
import android.view.Gravity
import androidx.fragment.app.Fragment

class ItemConfig(val context: Context, val fragment: Fragment) {
    var paddingTop: Int = 0
    var paddingLeft: Int = 0
    var paddingRight: Int = 0
    var selected: Boolean = false
    var title: String = ""
    var textColor: Int = 0
    var subtitle: String = ""
    var gravity: Int = Gravity.CENTER
    var paddingBottom: Int = 0
    var bold: Boolean = false
    var enabled: Boolean = true

    /**
     * Returns the same instance so calls can chain; the argument order left, top, right, bottom
     * matches View.setPadding.
     */
    fun setPadding(left: Int, top: Int, right: Int, bottom: Int): ItemConfig {
        this.paddingLeft = left
        this.paddingTop = top
        this.paddingRight = right
        this.paddingBottom = bottom
        return this
    }
}
