/*
 * Takes the integer result from the double-value dialog and shows a RewardDialogFragment that
 * carries it under argKey, hosted in the child fragment manager of the observer's fragment.
 */
package app.evtatra.dialog

import android.os.Bundle
import app.crypto.base64.Base64Decryptor
import app.dialog.value.RewardDialogFragment

class ShowFragmentLambda(private val context: RewardObserver<*>) : (Int) -> Unit {
    override fun invoke(value: Int) {
        val bundle = Bundle().apply {
            putInt(RewardDialogFragment.argKey, value)
        }
        RewardDialogFragment().apply { arguments = bundle }
            .showDialog(context.fragment.childFragmentManager, Base64Decryptor.decrypt(byteArrayOf(), 217))
    }
}
