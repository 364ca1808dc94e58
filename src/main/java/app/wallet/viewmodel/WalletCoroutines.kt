package app.wallet.viewmodel

import kotlinx.coroutines.CoroutineScope

/** The wallet coroutines in the form their callers launch them (ScopeUtil.launchInScope). */
fun WalletLoadCoroutine(viewModel: WalletViewModel, head: String, nickName: String, openId: String): suspend CoroutineScope.() -> Unit =
    { viewModel.walletLoadCoroutine(head, nickName, openId) }

fun WalletRefreshCoroutine(viewModel: WalletViewModel): suspend CoroutineScope.() -> Unit =
    { viewModel.walletRefreshCoroutine() }
