package app.battery.charge.lock

import android.content.DialogInterface
import app.base.ui.core.BaseActivity
import app.lock.help.forceshow.ComponentRegistry
import app.log.LogConfig
import app.strings.lookup.codes.decoder.StringDecoder

class FinishDialogListener(val fragment: BatteryChargeScreenFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        ComponentRegistry.getInstance().setBookmark(System.currentTimeMillis())

        LogConfig.logFragment(
            fragment,
            StringDecoder.decode(byteArrayOf(), 54),
        )

        val hostActivity = fragment.activity as? BaseActivity
        hostActivity?.apply {
            finish()
            overridePendingTransition(0, 0)
        }
    }
}
