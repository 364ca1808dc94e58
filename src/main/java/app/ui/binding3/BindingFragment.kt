/*
 * Base fragment that inflates its layout with data binding in onCreateView and scopes the binding
 * to the view lifecycle instead of the fragment's. It releases the binding in onDestroyView. The
 * view model is built lazily on first access, so it stays with the fragment across view
 * recreation.
 */
package app.ui.binding3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil as Bindings
import ui.base.BaseLoadingFragment
import ui.base.CoroutineViewModel

abstract class BindingFragment<T : ViewDataBinding, VM : CoroutineViewModel> : BaseLoadingFragment() {

    @get:LayoutRes
    abstract val layoutId: Int

    lateinit var binding: T

    val viewModel: VM by lazy { createViewModel() }

    abstract fun createViewModel(): VM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        @Suppress("UNCHECKED_CAST")
        binding = Bindings.inflate(inflater, layoutId, container, false) as T
        // viewLifecycleOwner stops observation once the view is destroyed, even while the fragment
        // instance remains.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // the binding only exists if onCreateView ran
        if (::binding.isInitialized) {
            binding.unbind()
            binding.setLifecycleOwner(null)
        }
    }
}
