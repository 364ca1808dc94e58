/*
 * Runs one withdraw request for a chain and wallet address and shows its progress through the view
 * model's page state. sync sets loading, collects the repository's withdraw flow and clears
 * loading on each result. On success it tracks an event keyed by the address, launches a wallet
 * refresh and toasts the returned message. On error it toasts the response message.
 */
package app.wallet.viewmodel

import androidx.collection.ArrayMap
import app.cache.model.WithdrawInfo
import app.util.ToastUtil
import app.ui.base.AppComponentHolder
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder
import app.debug.EventDispatcher
import app.ui.state2.PageState
import app.util3.ScopeUtil

class WalletSyncCoroutine(
    private val viewModel: WalletViewModel,
    private val chainId: Int,
    private val walletAddress: String,
) {
    /**
     * Must be called from a coroutine, because collect suspends until the flow completes.
     */
    suspend fun sync() {
        // 显示加载状态
        viewModel.pageState.value = PageState(true, "")
        
        // The chain id is sent as its decimal string, so 56 becomes "56".
        viewModel.rpgRepository
            .withdraw(
                chainId.toString(),
                StringDecoder.decode(byteArrayOf(), 163),
                walletAddress
            )
            .collect {
                viewModel.pageState.value = PageState(false, "")
                if (it.isSuccess()) {
                    // 事件上报
                    val eventParams = ArrayMap<String, String>()
                    eventParams[Base64Decryptor.decodeBase64(byteArrayOf(), 122)] =
                        walletAddress
                    EventDispatcher.AdSdkFacade.trackEvent(Base64Decryptor.decodeBase64(byteArrayOf(), 204), eventParams)
                    eventParams.clear()

                    // 刷新钱包
                    ScopeUtil.launchInScope(viewModel, WalletRefreshCoroutine(viewModel))
                    val application = AppComponentHolder.baseAppComponent.application()
                    // The cast is nullable, so a missing payload toasts the text "null".
                    val withdrawInfo = it.data as WithdrawInfo?
                    ToastUtil.show(application, withdrawInfo?.message.toString())
                } else if (it.isError()) {
                    // 错误提示（使用原始响应消息）
                    ToastUtil.show(AppComponentHolder.baseAppComponent.application(), it.message.toString())
                }
            }
    }
}
