/*
 * Connects a fragment result callback to a coroutine by resuming the suspended continuation with
 * the delivered Boolean.
 */
package app.popup.task

import androidx.fragment.app.Fragment
import app.auth.result.Callback
import kotlin.coroutines.Continuation

class FragmentResultCallback2(
    private val continuation: Continuation<Boolean>
) : Callback<Fragment, Boolean> {
    override fun onResult(fragment: Fragment, result: Boolean) {
        continuation.resumeWith(Result.success(result))
    }
}
