/*
 * Short toast for a fragment; requireContext throws if the fragment is detached.
 */
package app.common.util.toast

import android.widget.Toast
import androidx.fragment.app.Fragment

object ToastUtils {
    fun showToast(fragment: Fragment, message: String) {
        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
