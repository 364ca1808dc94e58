/*
 * Supplies one shared AdStatus callback that ignores every status it receives.
 */
package app.dialog.value

import com.vellafen.api.biz.ad.entity.ad.AdStatus

class AdStatusCallback : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        // No status needs handling here.
    }

    companion object {
        @JvmField
        val INSTANCE: AdStatusCallback = AdStatusCallback()
    }
}
