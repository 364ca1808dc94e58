package app.ui.base.view.dialog

import com.dn.vi.app.scaffold.BtnInterfaceObserver
import com.dn.vi.app.scaffold.ReactiveFragmentResultObserver

/**
 * The app's dialogs whose result is a code (Activity.RESULT_OK, -1, ...): a loading dialog sets -1
 * once it is up, which starts the work it waits for.
 */
abstract class BaseDialogFragment : CommonDialogFragment<Int>() {
    override fun defaultObserver(): ReactiveFragmentResultObserver<Int> = BtnInterfaceObserver(this)
}
