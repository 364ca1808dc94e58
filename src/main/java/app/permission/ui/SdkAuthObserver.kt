/*
 * Asks the helper to complete init when any non-null ApiResult arrives, whatever its outcome; null
 * values are ignored, and completeInit may still refuse.
 */
package app.permission.ui

import androidx.lifecycle.Observer
import app.auth.result.ApiResult
import app.crypto.base64.Base64Decryptor

internal class SdkAuthObserver(
    private val helper: SdkPrepareHelper
) : Observer<ApiResult<*>?> {
    override fun onChanged(state: ApiResult<*>?) {
        if (state != null) {
            helper.completeInit(Base64Decryptor.decrypt(byteArrayOf(), 245), false)
        }
    }
}
