/*
 * Describes a popup's size, alpha and background, and inflates its content view.
 */
package popup.model

import android.view.LayoutInflater
import android.view.View

interface PopupStyle {
    val width: Int
    val height: Int
    val alpha: Int
    val backgroundColor: Int
    fun createView(inflater: LayoutInflater): View
}
