/*
 * Builds the ad page fragment for a flow step. bind sets the item config to one enabled,
 * non-cancelable entry. createFragment copies the route's flow path fields into an AdInfo and
 * passes it to AdPFragment with a ZeroCountConsumer, which runs the listener when it receives a
 * count of zero or below.
 */
package app.flow.ad.ui

import androidx.fragment.app.Fragment
import app.ad.banner.model.AdInfo
import app.ads.config.model.PlacementConfig.Placement
import app.anim.FlowRouter
import app.anim.FlowScreen
import app.sdk.callback.Runnable2
import app.ui.ItemConfig
import com.tz.scenes.impl.ui.ul.style.plaque.AdPFragment

class AdFragmentFactory(
    val pathProvider: FlowRouter.FlowRoute
) : FlowScreen {
    override fun bind(config: ItemConfig) {
        with(config) {
            count = 1
            enabled = true
            cancelable = false
        }
    }

    override fun createFragment(placement: Placement, listener: Runnable2): Fragment {
        val flowPath = pathProvider.toFlowPath()
        val adInfo = AdInfo(
            100, placement.isPreload(),
            pathProvider.name
        ).apply {
            // Path steps 1 to 4 fill channel, placement, slot id and app name, in that order.
            channel = flowPath.getStepAdName(1)
            this.placement = flowPath.getStepAdName(2)
            slotId = flowPath.getStepAdName(3)
            appName = flowPath.getStepAdName(4)
            title = flowPath.from
            subtitle = flowPath.flowKey
            extraParams = flowPath.param
            enabled = pathProvider.enabled
        }
        return AdPFragment.newInstance(adInfo, ZeroCountConsumer(listener))
    }

}
