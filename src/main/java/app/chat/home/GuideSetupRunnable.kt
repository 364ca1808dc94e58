/*
 * Builds a guide popup over the view with id pxv inside the home list's first child, shows it and
 * stores it in the shared reference. Clicking the popup or a change of its anchor both mark the
 * fragment visible to the user and open the latest message. The popup's show and dismiss callbacks
 * keep the fragment's isPendingOpen flag in step with whether the popup is on screen. Nothing is
 * built if the list has no child yet or that child has no pxv view.
 */
package app.chat.home

import android.view.View
import app.crypto.base64.Base64Decryptor
import app.debug.EventDispatcher
import app.core.log.config.LogConfig
import app.log.ErrorTracker
import com.mc.cpyr.chat.guide.ChartComponent
import com.mc.cpyr.chat.ui.HomeFragment
import com.xandroidmw.zxctsoptic.R
import kotlin.jvm.internal.Ref
import oO0O0O0.oo00OOOO.o000OOO
import popup.Popup
import popup.listener.ClickListener
import popup.listener.OnAnchorListener
import popup.listener.PopupCallback

/** Anchors a guide [Popup] to a view inside the first child of the home list. */
class GuideSetupRunnable(fragment: HomeFragment,
                          elementRef: Ref.ObjectRef<Any?>) :
    Runnable {

    val fragment: HomeFragment = fragment
    val elementRef: Ref.ObjectRef<Any?> = elementRef

    override fun run() {
        val findView: View? = HomeFragment.getBinding(fragment).listContainer.getChildAt(0)

        findView?.let {
            // The log message is only built when logging at level 1 is enabled.
            if (LogConfig.isLoggable(1)) {
                val mediator = ErrorTracker.tag(o000OOO.oOooo0O(byteArrayOf(), 103) + HomeFragment::class.java.simpleName)
                mediator.log(Base64Decryptor.decrypt(byteArrayOf(), 106) + it)
            }
            val find: View? = findView.findViewById(R.id.pxv)
            find?.run {
                // The built Popup is written into elementRef before it is shown, so the caller
                // holding this Ref can reach the popup later, for example to dismiss it.
                elementRef.element = Popup.PopupBuilder().anchor(
                    find
                ).width(
                    150
                ).offset(
                    10
                ).apply {
                    style.hasArrow = false
                }.focusable(
                    false
                ).paddingLeft(
                    20
                ).paddingTop(20).paddingRight(20).elevation(
                    8
                ).setContent(
                    ChartComponent(
                        fragment.requireActivity()
                    )
                ).setOnClickListener(
                    object : ClickListener {
                        override fun onClick(view: View): Boolean {
                            // Setting isVisibleToUser here makes ResumedFragmentRunnable skip its
                            // own opening of the latest message.
                            fragment.isVisibleToUser = true
                            HomeFragment.openLatestMessage(fragment)
                            return true
                        }
                    }
                ).setOnAnchorListener(
                    object : OnAnchorListener {
                        override fun onAnchorChanged(anchor: View, isAnchored: Boolean): Boolean {
                            HomeFragment.openLatestMessage(fragment)
                            fragment.isVisibleToUser = true
                            return true
                        }
                    }
                ).setPopupCallback(
                    object : PopupCallback {
                        override fun onShow() {
                            EventDispatcher.AdSdkFacade.track(Base64Decryptor.decrypt(byteArrayOf(), 134))
                            // Tracks a show event, then marks an open as pending until onDismiss
                            // clears it.
                            fragment.isPendingOpen = true
                        }

                        override fun onDismiss() {
                            fragment.isPendingOpen = false
                        }
                    }
                ).build(
                    fragment.requireActivity()
                )
                // The popup is shown only when build returned a non-null element.
                elementRef.element?.run {
                    (elementRef.element as Popup).show(fragment.requireActivity())
                }
            }
        }
    }
}
