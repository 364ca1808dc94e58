/*
 * requireContext throws when the fragment is detached, so call this only while it is attached.
 */
package app.util.ext.ui

import android.widget.Toast
import androidx.fragment.app.Fragment

object UiExt {
    fun showToast(fragment: Fragment, message: String) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
