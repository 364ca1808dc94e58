/*
 * Moves a view around inside its container in 5-pixel steps, reversing on an axis whenever the
 * view reaches a wall. bounce, or BounceLayoutListener when layout is still pending, updates the
 * shared offsets and direction flags. animateTo then animates one step, and that step's end
 * listener calls bounce again, so each finished step starts the next. Because all state lives in
 * one object, every view bounced at once shares the same offsets and directions.
 */
package app.bounce.countdown

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat

import oO0O0O0.oo00OOOO.o000OOO

object BounceAnimator {

    var directionX = 1 // 1: moving right, 0: moving left
    var directionY = 3 // 3: moving down, 2: moving up

    /**
     * Accumulated target position in pixels on each axis, used as the animation end values. Both
     * start at 0.
     */
    var offsetX = 0
    var offsetY = 0

    fun bounce(view: View, group: ViewGroup, duration: Long) {
        // The wall checks need real widths and heights, so they run only once the group is laid
        // out and no new layout is pending.
        if (ViewCompat.isLaidOut(group) && !group.isLayoutRequested) {
            // Order matters: a rightward move inside both walls continues, and a left-wall touch
            // is checked before a right-wall one. Example: view.x 0 sets directionX 1 and moves
            // offsetX from 0 to 5.
            if (view.x > 0 && directionX == 1 && view.x + view.width <= group.width) {
                offsetX += 5
            } else if (view.x <= 0) { // touched left wall, move right
                directionX = 1
                offsetX += 5
            } else if (view.x + view.width >= group.width) { // touched right wall, move left
                directionX = 0
                offsetX -= 5
            } else if (directionX == 0) {
                offsetX -= 5
            }
            // The same scheme on the vertical axis, where 2 means up and 3 means down.
            if (view.y > 0 && directionY == 2 && view.y + view.height <= group.height) {
                offsetY -= 5
            } else if (view.y <= 0) { // touched top wall, move down
                directionY = 3
                offsetY += 5
            } else if (view.y + view.height >= group.height) { // touched bottom wall, move up
                directionY = 2
                offsetY -= 5
            } else if (directionY == 3) {
                offsetY += 5
            }
            animateTo(this, view, group, offsetX, offsetY, duration)
        } else {
            // The step is deferred, and the listener repeats the same calculation after the
            // group's next layout.
            group.addOnLayoutChangeListener(BounceLayoutListener(view, group, duration))
        }
    }

    class BounceLayoutListener (private val view: View, private val group: ViewGroup, private val duration: Long) : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // Removed first so that each deferral produces only one step.
            v.removeOnLayoutChangeListener(this)
            if (view.x > 0 && directionX == 1 && view.x + view.width <= group.width) {
                BounceAnimator.offsetX += 5
            } else if (view.x <= 0) { // touched left wall, move right
                directionX = 1
                BounceAnimator.offsetX += 5
            } else if (view.x + view.width >= group.width) { // touched right wall, move left
                directionX = 0
                BounceAnimator.offsetX -= 5
            } else if (directionX == 0) {
                BounceAnimator.offsetX -= 5
            }
            if (view.y > 0 && directionY == 2 && view.y + view.height <= group.height) {
                BounceAnimator.offsetY -= 5
            } else if (view.y <= 0) { // touched top wall, move down
                directionY = 3
                BounceAnimator.offsetY += 5
            } else if (view.y + view.height >= group.height) { // touched bottom wall, move up
                directionY = 2
                BounceAnimator.offsetY -= 5
            } else if (directionY == 3) {
                BounceAnimator.offsetY += 5
            }
            animateTo(BounceAnimator, view, group, BounceAnimator.offsetX, BounceAnimator.offsetY, duration)
        }
    }

    /**
     * Builds a fresh set for each step that runs both axes together for duration ms. The instance
     * parameter is not read.
     */
    fun animateTo(instance: BounceAnimator, view: View, group: ViewGroup, x: Int, y: Int, duration: Long) {
        val animSet = AnimatorSet()
        val animateY = ObjectAnimator.ofFloat(view, o000OOO.oOooo0O(byteArrayOf(), 237), y.toFloat())
        val animateX = ObjectAnimator.ofFloat(view, o000OOO.oOooo0O(byteArrayOf(), 125), x.toFloat())
            .setDuration(duration)
        animateY.duration = duration
        animSet.play(animateY)?.with(animateX)
        animSet.start()
        // The listener keeps this set so it can detach from it before it schedules the next step.
        animSet.addListener(AnimatorEndListener(animSet, view, group, duration))
    }
}
