/*
 * On click, calls openTertiary on the app launcher and shows an ad through the dialog's child
 * fragment manager, then acts on the status the callback gets: a successful show reports an event
 * and fetches a source with SourceEventHandler, an error passes a string resource to the builder
 * decoder, and a close sets result code -2 and dismisses the dialog. Any other status does
 * nothing.
 */
package dialog.ui.listener

import android.view.View
import app.ad.dialog.AdShower
import app.cache.expiry.LotteryAnimManager
import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import app.debug.EventDispatcher
import app.kv.AppLauncher
import app.view.util.MoneyTaskBinding
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.xandroidmw.zxctsoptic.R
import app.strings.lookup.codes.decoder.StringDecoder

class MoneyTaskAdListener(
    val dialog: MoneyTaskDialog,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        AppLauncher.instance.openTertiary()
        AdShower.instance.showAd(StringDecoder.decode(byteArrayOf(), 0xDA), dialog.childFragmentManager) { status ->
            val dialog = dialog
            val count = MoneyTaskDialog.INITIAL_COUNT
            when (status) {
                AdStatus.SHOW_SUCCESS -> {
                    EventDispatcher.report(Base64Decryptor.decodeBase64(byteArrayOf(), 0x40))
                    // SourceEventHandler reports its own event only for the REWARD and
                    // MONEY_TASK_REWARD sources.
                    LotteryAnimManager.instance.fetchSource(SourceEventHandler)
                }

                AdStatus.ERROR -> {
                    val b = dialog.getString(R.string.t6b)
                    val button = (dialog.binding as MoneyTaskBinding).closeButton
                    BuilderStringDecoder.decodeTo(byteArrayOf(), 0xF4, b, b)
                }

                AdStatus.CLOSE -> {
                    // The result code is set before dismissal, in the same order as
                    // DialogDismissTask.
                    dialog.setResultCode(-2)
                    dialog.dismissAllowingStateLoss()
                }

                else -> {}
            }
        }
    }
}
