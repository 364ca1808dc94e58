/*
 * Prints each AdResult and, for matching statuses, tells the delegate true.
 */
package app.startup2

import app.ad.model.AdResult
import app.auth.result.Consumer
import app.crypto.base64.Base64Decryptor
import app.permission.ui.PermissionRequester

class StateFilterCallback<T>(
    private val delegate: Consumer<Boolean>
) : Consumer<AdResult<T>> {

    override fun accept(value: AdResult<T>?) {

        PermissionRequester.getInstance()
            .print(
                Base64Decryptor.decodeBase64(byteArrayOf(), 78) + value
            )

        // Only the states at ordinals 6 and 7 are passed on to the delegate
        val ordinal = value!!.status.ordinal
        // A null value is printed first and then fails at !!; other statuses make no call, so the
        // delegate never receives false.
        if (ordinal == 6 || ordinal == 7) {

            delegate.accept(true)
        }
    }
}
