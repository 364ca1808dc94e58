/*
 * Click handler that finishes the activity hosting the given history fragment.
 */
package app.withdraw.coin.ui

import android.view.View
import com.mc.cpyr.running.withdraw.view.fragment.WithDrawCoinHistoryFragment

class CloseHistoryClickListener(private val fragment: WithDrawCoinHistoryFragment) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireActivity().finish()
    }
}
