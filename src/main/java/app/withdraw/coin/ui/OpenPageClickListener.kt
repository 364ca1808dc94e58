/*
 * On a tap, reports a page-open event and then routes from the fragment's activity to a fixed
 * destination through RouterHelper.
 */
package app.withdraw.coin.ui

import android.view.View
import app.permission.ui.RouterHelper
import com.mc.cpyr.running.withdraw.view.fragment.WithDrawCoinFragment
import app.common.util.EventReporter
import app.crypto.base64.Base64Decryptor

class OpenPageClickListener(private val fragment: WithDrawCoinFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        EventReporter.instance.reportPageOpen()
        // requireActivity throws if the fragment is detached when the click arrives.
        RouterHelper.navigateTo(fragment.requireActivity(), Base64Decryptor.decodeBase64(
            byteArrayOf(),
            98
        ))
    }
}
