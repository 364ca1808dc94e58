/*
 * Callback for view clicks that returns a Boolean to its caller.
 */
package popup.listener

import android.view.View

interface ClickListener {
    fun onClick(view: View): Boolean
}
