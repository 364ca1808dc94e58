/*
 * Opens the red packet dialog with the open-pack limit as its gold argument. When the dialog's ad
 * callback fires, it shows the open-pack gold task for the same limit with a no-op completion. The
 * limit is read once in run and captured by the closure, so both steps see the same value.
 */
package app.reward.dialog2

import android.os.Bundle
import app.common.ext.showAd
import app.config2.GoldBalanceHelper
import app.redpacket.dialog.RedPacketOpenFragment
import com.cc.bb.base.b.VestComponent
import com.cc.bb.base.b.VestComponent.OpenPackDialogCallback
import com.mc.cpyr.running.common.bank.GoldType

class OpenPackDialogTask(
    private val owner: OpenPackDialogCallback
) : Runnable {

    override fun run() {
        val limit = GoldBalanceHelper.getLimitSource(GoldType.OPEN_PACK)?.getLimit() ?: 0
        val bundle = Bundle()
        // The value is passed under param_gold, and a missing limit source gives 0.
        bundle.putInt("param_gold", limit)


        val dialog = RedPacketOpenFragment().apply { arguments = bundle }
        // The Int from the dialog is ignored, and only the callback's arrival starts the gold
        // task.
        val closedCallback = object : Function1<Int, Unit> {
            override fun invoke(value: Int) {
                // The fourth argument, which other callers pass as 0, is omitted here, so its
                // default applies.
                VestComponent.showGoldTask(
                    owner.parent.parent,
                    limit,
                    GoldType.OPEN_PACK,
                    callback = NewsPresenter
                )
            }
        }

        dialog.show(
            owner.parent.parent.getFragment().childFragmentManager,
            "OpenRedPacketDialogFragment"
        ).showAd(
            callback = closedCallback
        )
    }
}
