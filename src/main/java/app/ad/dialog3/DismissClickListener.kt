/*
 * Handles taps on the ad dialog's close button: each tap is logged, and the dialog closes with a
 * negative-button result only when its params allow dismissal on tap.
 */
package app.ad.dialog3

import android.content.DialogInterface.BUTTON_NEGATIVE
import android.view.View
import app.crash.LogHelper
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder

class DismissClickListener(val dialog: AdDialogFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        LogHelper.info(
            Base64Decryptor.decrypt(byteArrayOf(), 164),
            StringDecoder.decode(byteArrayOf(), 253)
        )
        // The params are read on every tap, so a change to the flag takes effect on the next tap.
        if (AdDialogFragment.requireParams(dialog).isDismissOnTap) {
            dialog.dismissWithResult(BUTTON_NEGATIVE)
            dialog.dismissAllowingStateLoss()
        }
    }

}
