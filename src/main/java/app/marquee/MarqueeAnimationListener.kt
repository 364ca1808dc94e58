/*
 * Listens to the marquee's in-animation and steps it to the next message when a flip ends.
 * autoPlay is set at the start of each flip and cleared at the end. A start that finds it already
 * set cancels that animation.
 */
package app.marquee

import android.view.animation.Animation
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView

class MarqueeAnimationListener(private val marquee: MarqueeView) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        if (marquee.autoPlay) {
            animation.cancel()
        }
        marquee.autoPlay = true
    }

    override fun onAnimationEnd(animation: Animation) {
        marquee.apply {
            // Wraps around: with 3 messages, position 2 becomes 3 and is reset to 0.
            if (++itemPosition >= messages.size) {
                itemPosition = 0
            }
            createItemView(messages[itemPosition]).let {
                if (it.parent == null) {
                    addView(it)
                }
            }
            autoPlay = false
        }
    }

    override fun onAnimationRepeat(animation: Animation) {

    }
}
