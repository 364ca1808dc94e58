package app.withdraw.coin.ui

/** The task CoinListObserver posts with a withdrawal's answer: WithdrawResultTask. */
typealias ClearCoinItemHolder = WithdrawResultTask
