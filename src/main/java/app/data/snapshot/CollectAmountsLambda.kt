package app.data.snapshot

import app.cache.model.RedPacketInfo

class CollectAmountsLambda(private val viewModel: RedPacketViewModel) {
    suspend operator fun invoke() {
        val fl = viewModel.repository.loadGroupChats()
        fl.collect { rsp ->
            if (rsp.isSuccess()) {
                (rsp.data as RedPacketInfo?)?.apply {
                    // Flags the state when an amount is affordable and still has days left
                    amountList?.forEach {
                        if (it.amount.toFloat() <= usableAmount.toFloat() && it.dayNum > 0)
                            viewModel.amountState.postValue(true)
                    }
                }
            }

        }
    }
}
