/*
 * Runnable that copies the dialog's goldAmount into its goldView.
 */
package app.ad.dialog2

internal class GoldNumUpdater(val fragment: GoldRewardDialog) : Runnable {
    override fun run() {
        val goldAmount = fragment.goldAmount
        // 更新金币视图数字
        fragment.binding.goldView.setGoldNum(goldAmount)
    }
}
