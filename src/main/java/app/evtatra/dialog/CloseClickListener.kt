/*
 * On click, finishes the activity that hosts the fragment; requireActivity throws if the fragment
 * is not attached.
 */
package app.evtatra.dialog

import android.view.View
import com.mc.cpyr.running.step_reward.view.EvtaTraFragment

class CloseClickListener(private val fragment: EvtaTraFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.requireActivity().finish()
    }
}
