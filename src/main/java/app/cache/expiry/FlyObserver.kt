/*
 * Receives animation events from LiveData and routes them. A progress update moves the flying view
 * through BoundsInterpolator, start is forwarded to the listener, and end removes the view from
 * its container before being forwarded.
 */
package app.cache.expiry

import app.animation.tween.AnimationEvent
import app.log.ErrorTracker
import androidx.lifecycle.Observer
import app.strings.lookup.codes.decoder.StringDecoder

class FlyObserver<T>(val owner: FlyAnimationLambda) : Observer<T> {

    override fun onChanged(t: T) {
        // A value that is not an AnimationEvent throws ClassCastException here, outside the try.
        val event = t as AnimationEvent<*>

        // Branches are checked in order, so an event flagged as an update is never treated as a
        // start or an end.
        when {
            event.isUpdate -> {
                val progress = event.label
                if (progress != null) {
                    // The listener hears the fraction before the view moves. If either call
                    // throws, the error is logged and the view keeps its last position.
                    try {
                        owner.listener?.update(progress.toFloat())
                        BoundsInterpolator.applyInterpolation(
                            BoundsInterpolator,
                            owner.imageView,
                            owner.startBounds,
                            owner.endBounds,
                            progress.toFloat()
                        )
                    } catch (e: Exception) {
                        ErrorTracker.tag(StringDecoder.decode(byteArrayOf(), 60))
                            .error(StringDecoder.decode(byteArrayOf(), 64) + e.message)
                    }
                }
            }

            event.isStart -> {
                owner.listener?.onAnimationStart(event.animator)
            }

            event.isEnd -> {
                owner.container.removeView(owner.imageView)
                owner.listener?.onAnimationEnd(event.animator)
            }
        }
    }
}
