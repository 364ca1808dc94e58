/*
 * Delays a fragment's loading work from view creation to the next onResume, and dismisses a lazily
 * built loading dialog when the view is destroyed.
 */
package ui.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import common.ui.dialog.loading.LoadingDialog

abstract class BaseLoadingFragment : Fragment() {
   val loadingDialog = lazy { LoadingDialog(requireContext()) }
    // 视图创建后，在下一次 onResume 时加载
    private var pendingLoad = false

    override fun onDestroyView() {
        super.onDestroyView()
        // Reading value creates the dialog here even if it was never used.
        if(loadingDialog.value?.isShowing == true){
            loadingDialog.value?.dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pendingLoad = true
    }

    override fun onResume() {
        super.onResume()
        // The flag makes the three calls run once per created view, not on every resume.
        if (pendingLoad) {
            pendingLoad = false
            loadData()
            setupViews()
            bindListeners()
        }
    }

    abstract fun loadData()
    abstract fun setupViews()
    abstract fun bindListeners()
}
