/*
 * Handles a click in the purse fragment by reporting an open-page event, then routing with two
 * decoded strings.
 */
package app.purse.listener

import android.view.View
import app.permission.ui.RouterHelper
import app.common.util.EventReporter
import support.text.TextDecoder
import com.mc.cpyr.running.module_purse.view.PurseFragment
import oO0O0O0.oo00OOOO.o000OOO

class OpenPageClickListener(val fragment: PurseFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        EventReporter.reportOpenPageClick()
        // requireContext throws if the fragment is no longer attached when the click arrives.
        RouterHelper.navigateWithParam(
            fragment.requireContext(),
            TextDecoder.decode(
                byteArrayOf(),
                32
            ),
            o000OOO.oOooo0O(
                byteArrayOf(),
                249
            ),
        )
    }
}
