/*
 * Base of rpg pages. onCreateView inflates getLayoutId through data binding and ties the binding
 * to the view's lifecycle. onViewCreated then calls initViews, initDialogView and observeData in
 * that order, and onDestroyView ends with onReset. The view model comes lazily from
 * createViewModel.
 */
package app.rpg.main.common.core.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.base.binding.BaseViewModel

/**
 * The rpg pages' base: the page's layout ([getLayoutId]) bound with data binding, its view model
 * ([createViewModel]); [initViews], [initDialogView] and [observeData] run once the view is made.
 */
abstract class BaseFragment : Fragment() {

    /**
     * Reading this before onCreateView throws, since it is lateinit. The JvmName keeps its getter
     * from clashing with the generic getBinding below.
     */
    @get:JvmName("bindingValue")
    lateinit var binding: ViewDataBinding

    @get:JvmName("viewModelValue")
    val viewModel: BaseViewModel by lazy { createViewModel() }

    /** The scope of the page's view. */
    val scope get() = viewLifecycleOwner.lifecycleScope

    abstract fun createViewModel(): BaseViewModel

    abstract fun getLayoutId(): Int

    abstract fun initViews()

    abstract fun initDialogView()

    abstract fun onReset()

    /**
     * The cast is unchecked, so a wrong T shows up as a ClassCastException where the caller uses
     * the result.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> getBinding(): T = binding as T

    @Suppress("UNCHECKED_CAST")
    fun <T : BaseViewModel> getViewModel(): T = viewModel as T

    open fun observeData() {
        viewModel.finishEvent.observe(viewLifecycleOwner) { if (it) activity?.finish() }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // With the view's lifecycle owner, LiveData in layout expressions stops updating once the
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initDialogView()
        observeData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onReset()
    }
}
