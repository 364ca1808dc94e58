/*
 * Provides a single, non-cancelable item with an icon, and answers each fragment request with
 * BatteryChargeScreenFragment.newInstance(). The route, placement and close callback are not used.
 */
package app.route.fragments

import androidx.fragment.app.Fragment
import app.anim.FlowRouter
import app.anim.FlowScreen
import app.ads.config.model.AppConfig2
import app.battery.charge.lock.BatteryChargeScreenFragment
import app.sdk.callback.Runnable2
import app.ui.ItemConfig

class EmptyFragmentProvider(
    route: FlowRouter.FlowRoute,
) : FlowScreen {

    override fun bind(config: ItemConfig) {
        config.apply {
            count = 1
            cancelable = false
            showIcon = true
        }
    }

    override fun createFragment(
        placement: AppConfig2.Placement,
        afterClose: Runnable2
    ): Fragment {
        return BatteryChargeScreenFragment.newInstance()
    }
}
