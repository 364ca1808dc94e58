/*
 * Shows a one-time guide overlay on the home screen after a view is first laid out. Once the
 * fragment is resumed, it finds a button in the first child of the message list and builds a guide
 * around it. Tapping that target, or an anchor change, opens the latest message and sets
 * fragment.isVisibleToUser. Showing and dismissing the overlay set and clear
 * fragment.isPendingOpen. The built guide goes into elementRef, so anything holding the same
 * reference can reach it.
 */
package app.chat.home

import android.view.View
import app.base.ext.AppExt
import app.core.debug.DebugLog
import app.guide.Guide
import app.guide.builder.GuideBuilder
import app.guide.listener.AnchorViewChangedListener
import app.guide.listener.ScrollListener
import app.guide.listener.TargetOnClickListener
import app.util.log.LogTracker
import com.mc.cpyr.chat.guide.ChartComponent
import com.mc.cpyr.chat.ui.HomeFragment
import com.xandroidmw.zxctsoptic.R
import kotlin.jvm.internal.Ref
import support.text.TextDecoder

class ChartLayoutListener(
    val fragment: HomeFragment,
    val elementRef: Ref.ObjectRef<Any?>
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing the listener first makes it one-shot. Without this, every later layout change
        // would build and show another guide.
        v.removeOnLayoutChangeListener(this)
        // Once laid out, highlight the first list item's button with a guide overlay
        AppExt.lifecycleScope(fragment).launchWhenResumed(Runnable {
            // getChildAt(0) is null while the list has no attached children. Nothing is shown
            // then, and since the listener is already removed, nothing retries.
            val container = HomeFragment.getBinding(fragment).messageList.getChildAt(0)
            if (container != null) {
                if (AppExt.canLog(1)) {
                    LogTracker.tag(TextDecoder.decode(byteArrayOf(), 117) + HomeFragment::class.java.simpleName)
                        .print(TextDecoder.decode(byteArrayOf(), 63) + container)
                }
                // If the first item has no view with this id, no guide is built and elementRef
                // keeps its previous value.
                val targetView = container.findViewById<View>(R.id.pxv)
                if (targetView != null) {
                    val builder = GuideBuilder()
                    builder.setTargetView(targetView)
                    builder.setAlpha(150)
                    builder.setCornerRadius(10)
                    builder.config.overlayEnabled = false
                    builder.setOutsideTouchable(false)
                    // The offsets pad the highlighted area: 20 on the left, top and right, and
                    // only 8 at the bottom.
                    builder.setOffsetLeft(20)
                    builder.setOffsetTop(20)
                    builder.setOffsetRight(20)
                    builder.setOffsetBottom(8)
                    builder.addComponent(ChartComponent(fragment.requireActivity()))
                    builder.setTargetOnClickListener(object : TargetOnClickListener {
                        override fun onClick(view: View): Boolean {
                            // The target click and anchor-change handlers do the same two steps in
                            // opposite order.
                            fragment.isVisibleToUser = true
                            HomeFragment.openLatestMessage(fragment)
                            return true
                        }
                    })
                    builder.setAnchorViewChangedListener(object : AnchorViewChangedListener {
                        override fun onAnchorChanged(anchorViewHolder: View, userShown: Boolean): Boolean {
                            HomeFragment.openLatestMessage(fragment)
                            fragment.isVisibleToUser = true
                            return true
                        }
                    })
                    builder.setScrollListener(object : ScrollListener {
                        override fun onShow() {
                            DebugLog.log(TextDecoder.decode(byteArrayOf(), 105))
                            fragment.isPendingOpen = true
                        }

                        override fun onDismiss() {
                            fragment.isPendingOpen = false
                        }
                    })
                    // The result is stored in the shared ref before show, and show runs only when
                    // the cast value is non-null.
                    elementRef.element = builder.build(fragment.requireActivity())
                    val guide = elementRef.element as Guide?
                    if (guide != null) {
                        guide.show(fragment.requireActivity())
                    }
                }
            }
        })
    }
}
