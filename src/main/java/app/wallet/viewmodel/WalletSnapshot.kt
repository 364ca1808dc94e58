/*
 * Data holder pairing a timestamp with per-page filter flags and a page index.
 */
package app.wallet.viewmodel

import app.ui.filter.model.FilterFlags

data class WalletSnapshot(
    var timestamp: Long,
    var pages: List<FilterFlags>,
    var totalPageIndex: Int,
)
