/*
 * Sets the page to loading, then stores each snapshot the repository emits and clears loading.
 */
package app.wallet.viewmodel

import app.ui.state2.PageState

/**
 * 加载数据
 */
internal suspend fun WalletViewModel.walletRefreshCoroutine() {
    pageState.value = PageState(true, "")
    repository.loadWallet().collect { snapshot ->
        pageState.value = PageState(false, "")
        this.snapshot.value = snapshot
    }
}
