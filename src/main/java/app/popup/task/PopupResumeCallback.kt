/*
 * Turns a fragment's Boolean callback into a coroutine result: on each result it tracks an event
 * for the popup's ad unit, then resumes the suspended caller with that Boolean.
 */
package app.popup.task

import androidx.fragment.app.Fragment
import app.auth.result.Callback
import app.scenes.core.track.EventTracker
import app.crypto.base64.Base64Decryptor
import kotlin.coroutines.Continuation

class PopupResumeCallback<T, O> : Callback<Fragment, Boolean> {
    @JvmField
    val scope: ResumeScope
    @JvmField
    val continuation: Continuation<Boolean>

    constructor(scope: ResumeScope, continuation: Continuation<Boolean>) {
        this.scope = scope
        this.continuation = continuation
    }

    override fun onResult(fragment: Fragment, result: Boolean) {
        EventTracker.trackEvent(
            scope.fragment.viewModel.popupConfig.adUnitId,
            mapOf(
                Base64Decryptor.decodeBase64(byteArrayOf(), 186) to Base64Decryptor.decodeBase64(byteArrayOf(), 60)
            )
        )
        // Tracking happens before this call, so the event is sent before the awaiting code
        // continues.
        continuation.resumeWith(Result.success<Boolean>(result))
    }
}
