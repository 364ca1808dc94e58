/*
 * Asks the helper to complete init for any non-null login response; completeInit returns false and
 * changes nothing if preload data or auto config is missing.
 */
package app.permission.ui

import androidx.lifecycle.Observer
import app.crypto.base64.Base64Decryptor
import app.cache.model.ApiResponse

internal class SdkLoginObserver(
    private val helper: SdkPrepareHelper
) : Observer<ApiResponse<*>?> {
    override fun onChanged(response: ApiResponse<*>?) {
        if (response != null) {
           helper.completeInit(Base64Decryptor.decrypt(byteArrayOf(), 96), false)
        }
    }
}
