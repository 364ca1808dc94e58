package app.wallet.viewmodel

import app.ui.filter.model.FilterFlags

data class WalletSnapshot(
    var generatedAt: Long,
    var entries: List<FilterFlags>,
    var totalSize: Int,
)
