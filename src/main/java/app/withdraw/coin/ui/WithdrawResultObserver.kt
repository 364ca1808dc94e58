/*
 * Turns each VideoResponse into feedback for the user. Code 200 shows a prompt dialog created with
 * true, and code 500 shows one created with false. Any other code toasts the response message.
 */
package app.withdraw.coin.ui

import app.ads.model.VideoResponse
import app.dialog.fragment.PromptDialogFragment
import com.mc.cpyr.running.withdraw.view.fragment.WithDrawCoinFragment
import app.util.ToastUtil
import app.crypto.base64.Base64Decryptor
import androidx.lifecycle.Observer
import app.strings.lookup.codes.decoder.StringDecoder

class WithdrawResultObserver(private val fragment: WithDrawCoinFragment) : Observer<VideoResponse> {

    override fun onChanged(data: VideoResponse) {
        when (data.code) {
            200 -> {
                val dialog = PromptDialogFragment.create(true)
                // The dialog is added to the fragment's child fragment manager, so it belongs to
                // this fragment rather than the activity.
                dialog.show(fragment.childFragmentManager, Base64Decryptor.decodeBase64(byteArrayOf(), 0xd6))
            }
            500 -> {
                val dialog = PromptDialogFragment.create(false)
                dialog.show(fragment.childFragmentManager, StringDecoder.decode(byteArrayOf(), 0x1c))
            }
            else -> {
                // This branch covers every code other than 200 and 500, including other success
                // codes.
                ToastUtil.showToast(data.message)
            }
        }
    }
}
