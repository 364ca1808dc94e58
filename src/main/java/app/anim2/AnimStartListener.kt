package app.anim2

import android.animation.Animator
import app.lock.help.forceshow.LoggerRegistry
import app.strings.lookup.codes.decoder.StringDecoder

internal class AnimStartListener : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        LoggerRegistry.getService().i(StringDecoder.decode(byteArrayOf(), 9))
    }

    override fun onAnimationEnd(animation: Animator) = Unit

    override fun onAnimationCancel(animation: Animator) = Unit

    override fun onAnimationRepeat(animation: Animator) = Unit
}
