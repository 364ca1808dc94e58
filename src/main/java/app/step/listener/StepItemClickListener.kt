/*
 * Forwards item taps in the step list to StepFragment so a tap selects that step.
 */
package app.step.listener

import app.gold.cache.listener.OnItemClickListener
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mc.cpyr.walk_run.module_step.view.StepFragment

class StepItemClickListener(val fragment: StepFragment): OnItemClickListener {

    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        // The position is passed as given; the adapter and view are not used.
        fragment.selectStep(position)
    }

}
