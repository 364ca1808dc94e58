/*
 * Base of pages whose layout comes from layoutId through data binding, whose view model comes
 * lazily from createViewModel, and which show at most one loading dialog. onViewCreated calls
 * initViews, initDialogView and observeData in that order. onDestroyView closes the dialog before
 * calling onReset.
 */
package app.main.ui.base.core.fragment

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.ui.base.binding.BaseViewModel

/**
 * A page of the sign-in module: its layout ([layoutId]) bound with data binding, its view model
 * ([createViewModel]) and a loading dialog ([showDialog], [dismissDialog]).
 */
abstract class BaseFragment : Fragment() {

    abstract val layoutId: Int

    private var binding: ViewDataBinding? = null

    /**
     * Made on first use and kept for the fragment instance, so it outlives a destroyed and
     * recreated view.
     */
    val viewModel: BaseViewModel by lazy { createViewModel() }

    private var loading: AlertDialog? = null

    abstract fun createViewModel(): BaseViewModel

    abstract fun initViews()

    abstract fun initDialogView()

    abstract fun onReset()

    fun getBinding(): ViewDataBinding? = binding

    open fun observeData() {
        // viewLifecycleOwner throws while no view exists, so this must run no earlier than
        // onViewCreated.
        viewModel.finishEvent.observe(viewLifecycleOwner) { if (it) activity?.finish() }
    }

    fun showDialog(message: String) {
        // Closing any dialog already shown keeps at most one on screen.
        dismissDialog()
        loading = AlertDialog.Builder(requireContext()).setMessage(message).setCancelable(false).show()
    }

    fun dismissDialog() {
        loading?.dismiss()
        loading = null
    }

    fun hideLoading() = dismissDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val made: ViewDataBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        made.lifecycleOwner = viewLifecycleOwner
        binding = made
        return made.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initDialogView()
        observeData()
    }

    override fun onDestroyView() {
        dismissDialog()
        super.onDestroyView()
        onReset()
    }
}
