/*
 * Launches count image views that fly from one view to another inside a shared container, each on
 * its own ValueAnimator. Positions are measured once, in window coordinates made relative to the
 * container. Each copy starts 200 ms after the previous one. Per-frame movement and cleanup are
 * handed to the listeners attached to each animator, which also receive the caller's FlyListener.
 */
package app.cache.expiry

import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import com.xandroidmw.zxctsoptic.R
import app.strings.codec.table.bytes.ByteStringDecoder
import app.strings.lookup.codes.decoder.StringDecoder

object FlyingImageAnimator {

    init {
        ByteStringDecoder.decode(byteArrayOf(), 136)
    }

    fun startFlyAnimations(
        container: ViewGroup?,
        startView: View?,
        endView: View?,
        count: Int,
        listener: BoundsInterpolator.FlyListener?
    ) {
        // A count of zero or less starts nothing and only logs.
        if (count <= 0) {
            Log.w(ByteStringDecoder.decode(byteArrayOf(), 105), StringDecoder.decode(byteArrayOf(), 175) + count)
            return
        }

        // The delay grows by 200 ms per copy: count 3 gives 0, 200 and 400 ms, so the last 800 ms
        // flight ends at 1200 ms.
        for (i in 0 until count) {
            val delay = i * 200L
            // A missing view skips the iteration, so this logs once for every requested copy.
            if (container == null || startView == null || endView == null) {
                Log.w(
                    StringDecoder.decode(byteArrayOf(), 208),
                    ByteStringDecoder.decode(byteArrayOf(), 160) + container
                        + ByteStringDecoder.decode(byteArrayOf(), 161) + startView
                        + StringDecoder.decode(byteArrayOf(), 224) + endView
                )
                continue
            }
            val safeContainer = container
            val safeStart = startView

            if (delay < 0) {
                Log.w(ByteStringDecoder.decode(byteArrayOf(), 25), ByteStringDecoder.decode(byteArrayOf(), 171) + delay)
                continue
            }

            val containerLocation = IntArray(2)
            val startLocation = IntArray(2)
            val endLocation = IntArray(2)

            // Subtracting the container's window position puts coordinates in the container's
            // frame: a start view at (300, 500) with the container at (0, 200) gives left 300, top
            // 300.
            safeContainer.getLocationInWindow(containerLocation)
            safeStart.getLocationInWindow(startLocation)
            endView.getLocationInWindow(endLocation)

            val startBounds = BoundsInterpolator.Bounds(
                left = startLocation[0] - containerLocation[0],
                top = startLocation[1] - containerLocation[1],
                width = safeStart.width,
                height = safeStart.height
            )

            val endBounds = BoundsInterpolator.Bounds(
                left = endLocation[0] - containerLocation[0],
                top = endLocation[1] - containerLocation[1],
                width = endView.width,
                height = endView.height
            )

            // Every copy is added right away at the start rectangle and waits there until its
            // start delay passes.
            val imageView = ImageView(safeContainer.context).apply {
                setImageResource(R.drawable.zgg)

                x = startBounds.left.toFloat()
                y = startBounds.top.toFloat()
            }

            val params = ViewGroup.LayoutParams(startBounds.width, startBounds.height)
            safeContainer.addView(imageView, params)

            val animator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 800
                repeatCount = 0
                interpolator = AccelerateDecelerateInterpolator()

                addUpdateListener(PositionUpdateListener(listener, imageView, startBounds, endBounds))
                addListener(ViewRemoveListener(safeContainer, imageView, listener, this, listener))
                startDelay = delay
            }

            animator.start()
        }
    }
}
