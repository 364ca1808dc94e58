/*
 * Resets a MarqueeView and starts it on its messages. It clears the old views and animations, then
 * shows the first message. Flipping starts only when there is more than one message, using the
 * given in and out animation resources. An empty or null message list throws instead.
 */
package app.marquee

import android.view.animation.AnimationUtils
import app.crypto.base64.Base64Decryptor
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView

class MarqueeStartTask(
        private val marqueeView: MarqueeView, private val inAnimId: Int,
        private val outAnimId: Int
) : Runnable {

    override fun run() {
        val initialIndex = MarqueeView.initialIndex
        marqueeView.removeAllViews()
        marqueeView.clearAnimation()
        val messages = marqueeView.messages
        if (messages == null || messages.isEmpty()) {
            throw RuntimeException(Base64Decryptor.decrypt(byteArrayOf(), 160))
        }
        marqueeView.itemPosition = 0
        marqueeView.addView(marqueeView.createItemView(marqueeView.messages[0]))
        if (marqueeView.messages.size > 1) {
            val inAnimation = AnimationUtils.loadAnimation(marqueeView.context, inAnimId)
            // With autoScroll on, the view's animationDuration replaces the duration from the
            // animation resource.
            if (marqueeView.autoScroll) {
                inAnimation.duration = marqueeView.animationDuration.toLong()
            }
            marqueeView.inAnimation = inAnimation

            val outAnimation = AnimationUtils.loadAnimation(marqueeView.context, outAnimId)
            if (marqueeView.autoScroll) {
                outAnimation.duration = marqueeView.animationDuration.toLong()
            }
            marqueeView.outAnimation = outAnimation

            marqueeView.startFlipping()
        }
        // With only one message no new animation is loaded. The listener then goes on whatever
        // in-animation was already set, if there is one.
        if (marqueeView.inAnimation != null) {
            marqueeView.inAnimation.setAnimationListener(MarqueeAnimationListener(marqueeView))
        }
    }
}
