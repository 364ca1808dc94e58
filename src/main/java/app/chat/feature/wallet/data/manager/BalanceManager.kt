package app.chat.feature.wallet.data.manager

import androidx.lifecycle.MutableLiveData

/** The user's red-packet balance the conversation list shows. */
object BalanceManager {
    val balance = MutableLiveData<Int>()
}
