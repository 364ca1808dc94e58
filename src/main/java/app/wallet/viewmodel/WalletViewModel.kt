package app.wallet.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.base.result.ResultEvent
import app.cache.model.RedPacketInfo
import app.cache.model.TransactionRecord
import app.cache.model.UserInfo2
import app.config3.ConfigStore
import app.rpg.repository.RpgRepository
import app.ui.base.AppComponentHolder
import app.ui.base.binding.StateViewModel
import app.ui.state2.PageState
import app.util3.ScopeUtil
import kotlinx.coroutines.flow.MutableStateFlow

open class WalletViewModel(
    val repository: RpgRepository
) : StateViewModel() {

    /** The repository, as the withdraw coroutine names it. */
    val rpgRepository: RpgRepository get() = repository

    val application: Application get() = AppComponentHolder.baseAppComponent.application

    /** The loading state of the wallet calls. */
    val pageState: MutableLiveData<PageState> get() = messageEvents

    /** Each answer of the wallet call (walletRefreshCoroutine). */
    val snapshot = MutableLiveData<ResultEvent<RedPacketInfo>>()

    /** The wallet as the page reads it. */
    val walletData: LiveData<WalletState> = snapshot.map { WalletState(it) }

    /** The signed-in user, read from the store at each look. */
    val userState = MutableStateFlow(UserState())

    /** The user's withdrawals, for the withdraw history page. */
    val eventListener = EventListener<List<TransactionRecord>?>()

    fun refresh() {
        ScopeUtil.launchInScope(this, WalletRefreshCoroutine(this))
    }

    /** Withdraws the option [id], [amount] in cash. */
    fun exchange(id: Int, amount: String) {
        ScopeUtil.launchInScope(this) { WalletSyncCoroutine(this@WalletViewModel, id, amount).sync() }
    }

    fun loadWithdrawHistory() {
        ScopeUtil.launchInScope(this) {
            repository.loadWallet().collect { eventListener.value = it.data?.withdrawHistory }
        }
    }

    class UserState {
        val userInfo: UserInfo2? get() = ConfigStore.load()
    }

    /** One answer of the wallet call: the wallet, or the error message ([code]). */
    class WalletState(event: ResultEvent<RedPacketInfo>) {
        val isSuccess = event.isSuccess()
        val isError = event.isError()
        val code = event.message
        val payload = event.data
    }
}
