/*
 * Turns an activity result into a boolean; only RESULT_OK reports true, and a null result code
 * counts as a failure.
 */
package app.permission.ui

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import app.auth.result.Consumer

internal class ActivityResultLambda(
    private val callback: Consumer<Boolean>,
    private val activity: FragmentActivity
) : (Int?) -> Unit {
    override fun invoke(resultCode: Int?) {
        if (resultCode == Activity.RESULT_OK) {
            callback.accept(true)
        } else {
            // Pre-increments the shared counter: from 0, the first failure (1) shows the rationale
            // again and the second (2) reports false.
            if (++PermissionRequester.requestCounter >= 2) {
                callback.accept(false)
            } else {
                PermissionRequester.showRationaleDialog(activity, callback)
            }
        }
    }
}
