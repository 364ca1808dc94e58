/*
 * Applies the same code-to-feedback mapping to a WithdrawResponse, as a Runnable that keeps the
 * response until it runs.
 */
package app.withdraw.coin.ui

import app.ads.model.WithdrawResponse
import app.dialog.fragment.PromptDialogFragment
import app.util.ToastUtil
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * Reaches the fragment through the given CoinListObserver, so that fragment must still be attached
 * when run executes.
 */
class WithdrawResultTask(private val activity: CoinListObserver<*>, private val data: WithdrawResponse) : Runnable {

    override fun run() {
        when (data.code) {
            200 -> {
                val dialog = PromptDialogFragment.create(true)
                dialog.show(activity.fragment.childFragmentManager, StringDecoder.decode(byteArrayOf(), 41))
            }
            500 -> {
                val dialog = PromptDialogFragment.create(false)
                dialog.show(activity.fragment.childFragmentManager, Base64Decryptor.decodeBase64(byteArrayOf(), 45))
            }
            else -> {
                // Any code other than 200 or 500 shows the server's message as a toast.
                ToastUtil.showToast(data.message)
            }
        }
    }
}
