/*
 * Short fragment toast; throws through requireContext when the fragment is detached.
 */
package app.common.util.toast

import android.widget.Toast
import androidx.fragment.app.Fragment

fun Fragment.showToastTxt(message: String) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}
