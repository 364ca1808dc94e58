/*
 * Base page that owns one lazily made tip dialog and offers show and dismiss helpers for it.
 * initLayout runs initViews before initDialog, and onDestroyView calls onViewDestroyed after the
 * parent teardown.
 */
package app.ui.base2

import app.ui.dialog2.TipDialog
import framework.core.base.mvvm.ui.PageViewHolder

/**
 * fragment分发窗
 */
abstract class BaseDialogFragment : PageViewHolder() {

    /**
     * Built from requireContext on first access, so showDialog or dismissDialog must not run
     * before the fragment is attached.
     */
    private val dialogLazy = lazy {
        TipDialog(requireContext())
    }

    protected val dialogSafe: TipDialog
        get() = dialogLazy.value

    //初始化视图
    protected abstract fun initViews()

    override fun onViewDestroyed() {

    }

    override fun onShown() {

    }

    //初始化操作
    override fun initLayout() {
        initViews()
        initDialog()
    }

    fun showDialog(message: String) {
        dialogSafe.setMessage(message)
        // The message is updated on every call; show is skipped when already visible, so repeated
        // calls reuse one dialog.
        if (!dialogSafe.isShowing) {
            dialogSafe.show()
        }
    }

    fun dismissDialog() {
        if (dialogSafe.isShowing) {
            dialogSafe.dismiss()
        }
    }

    protected abstract fun initDialog()


    //销毁视图释放资源
    override fun onDestroyView() {
        super.onDestroyView()
        onViewDestroyed()
    }

    //视图状态
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs finishEvent on every hide or show change, whatever the hidden value.
        finishEvent.run()
    }

}
