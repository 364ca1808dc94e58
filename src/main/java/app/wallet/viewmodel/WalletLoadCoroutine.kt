/*
 * For each state from the repository's bind flow, clears the page loading flag and shows a toast
 * on an error or a warning.
 */
package app.wallet.viewmodel

import app.common.utils.showToast
import app.crypto.base64.Base64Decryptor
import app.ui.state2.PageState
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * 调用仓库并按结果弹出提示
 */
internal suspend fun WalletViewModel.walletLoadCoroutine(address: String, avatar: String, name: String) {
    repository.bindWxFlow(address, avatar, name).collect { state ->
        pageState.value = PageState(false, "")
        if (state.isError()) {
            application.showToast(StringDecoder.decode(byteArrayOf(), 50))
        } else if (state.isWarning()) {
            // A warning shows its own message, or a decoded fallback text when that message is
            // null.
            application.showToast(state.message ?: Base64Decryptor.decrypt(byteArrayOf(), 156))
        }
    }
}
