package app.main.core.common.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * A page with its view model ([createViewModel]) and its layout ([getLayoutId]) bound with data binding;
 * [initData] and [initObservers] run once the view is made, [onReset] when it goes.
 */
abstract class BaseFragment<VM : ViewModel, DB : ViewDataBinding> : Fragment() {

    lateinit var binding: DB

    val viewModel: VM by lazy { createViewModel() }

    /** The page's view model (as [viewModel]). */
    val baseViewModel: VM
        get() = viewModel

    abstract fun createViewModel(): VM

    abstract fun getLayoutId(): Int

    abstract fun initData()

    abstract fun initObservers()

    abstract fun onReset()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onReset()
    }
}
