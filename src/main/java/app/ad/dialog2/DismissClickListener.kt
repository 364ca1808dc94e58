/*
 * Reports result -2, then closes the owning dialog.
 */
package app.ad.dialog2

import android.view.View

/**
 * 点击时回传结果 -2 并关闭对话框。
 */
class DismissClickListener(val fragment: RewardDialogFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        // 回传取消结果
        fragment.setResult(-0x2)
        // 允许状态丢失地关闭对话框
        fragment.dismissAllowingStateLoss()
    }
}
