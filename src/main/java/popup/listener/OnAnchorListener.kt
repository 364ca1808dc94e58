/*
 * Callback told about an anchor view and whether it is aligned.
 */
package popup.listener

import android.view.View

interface OnAnchorListener {
    fun onAnchorChanged(anchorView: View, aligned: Boolean): Boolean
}
