package app.base.dialog

import app.ui.base.view.dialog.CommonDialogFragment
import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver

/**
 * The app's dialogs whose result is a code (Activity.RESULT_OK, -1, ...), with the hooks and the
 * showing of [CommonDialogFragment]: [showForResult] hands the code set with [setResult] to the
 * caller when the dialog closes (RESULT_CANCELED when none was set); a loading dialog sets -1 once
 * it is up, which starts the work it waits for ([showWithScope]).
 */
abstract class BaseDialogFragment : CommonDialogFragment<Int>() {

    /** The code the dialog ends with. */
    val resultCode: Int
        get() = resultListener.getResult()

    override fun defaultObserver(): ReactiveFragmentResultObserver<Int> = BtnInterfaceObserver(this)

    fun setResultCode(code: Int) = setResult(code)

    /** The ad of the dialog is hidden. */
    open fun onAdHidden() {}

    fun dismissWithResult(code: Int) {
        setResult(code)
        dismissAllowingStateLoss()
    }
}
