/*
 * Once the dialog's view has been laid out, this listener unregisters itself and calls show on the
 * fragment's model value, passing the RewardDialogBinding container, button and offsets computed
 * from the button width. It must be registered on a view of a fragment whose binding is a
 * RewardDialogBinding.
 */
package app.ad.dialog2

import android.view.View
import app.databinding.RewardDialogBinding

/**
 * 布局变化监听器，首次布局后移除自身并按按钮位置显示 model。
 */
class DialogLayoutChangeListener(val fragment: RewardDialogFragment) :
    View.OnLayoutChangeListener {

    /**
     * 首次 Layout 回调时移除监听，并以按钮宽度计算偏移后调用 show。
     */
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
        // Removing itself first means later layout passes do not call show again.
        v.removeOnLayoutChangeListener(this)

        // Width is only known after layout, hence this callback; the cast throws if binding is
        // another type.
        val w = (fragment.binding as RewardDialogBinding).button.width / 2
        // If the button is 300 wide and dpToPx returns 80 for 40f, then offsetX is 150 − 80 = 70.
        val offsetX = w - popup.util.DensityUtils.dpToPx(fragment.requireActivity(), 40f)
        val offsetY = popup.util.DensityUtils.dpToPx(fragment.requireActivity(), 10f)
        fragment.model.value.show(
            (fragment.binding as RewardDialogBinding).container,
            (fragment.binding as RewardDialogBinding).button,
            offsetX,
            offsetY
        )
    }
}
