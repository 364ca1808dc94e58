package app.module.main.feature.reward.pop.state

import com.mc.cpyr.running.common.gen.pop.PopType

/** The kind of the reward pop on screen, for the analytics events of the pop and its ads. */
object PopState {
    @JvmStatic
    var popType: PopType = PopType.EMPTY
}
