package app.wallet.viewmodel

import app.base.result.ResultEvent
import app.cache.model.UserInfo2
import app.rpg.repository.RpgRepository
import app.ui.base.binding.StateViewModel
import app.util3.ScopeUtil

/** The wallet's home (sign-in) page model: WeChat and guest sign-in. */
open class WalletHomeViewModel(val repository: RpgRepository) : StateViewModel() {

    /** The results of the WeChat sign-in. */
    val eventListener = EventListener<ResultEvent<UserInfo2>>()

    /** The results of the guest sign-in. */
    val phraseViewModel = EventListener<ResultEvent<UserInfo2>>()

    /** Signs in on the server with the WeChat account the sign-in service returned. */
    fun loginSync(head: String, nickName: String, openId: String) {
        ScopeUtil.launchInScope(this) {
            repository.wxLogin(head, nickName, openId).collect { eventListener.value = it }
        }
    }

    suspend fun guestLogin() {
        repository.guestLogin().collect { phraseViewModel.value = it }
    }
}
