/*
 * Fragment base that inflates its layout with data binding and calls loadContent once for each
 * created view. It does so only when the view exists, the fragment is resumed and it is not
 * hidden. onCreateView, onResume and un-hiding each retry loadIfReady, so whichever of them comes
 * last starts the load.
 */
package app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding

import app.framework.ui.base.fragment.core.BaseFragment
import androidx.databinding.DataBindingUtil

abstract class BindingFragment<T : ViewDataBinding> : BaseFragment<T>() {

    private var isViewCreated = false
    private var isResumed = false
    private var needsLoad = true

    @get:LayoutRes
    abstract val layoutId: Int

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): T {
        // Returns the binding that onCreateView already set, rather than inflating one here.
        return binding
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Set again for each new view, so a view recreated after onDestroyView loads once more.
        needsLoad = true
        binding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        isViewCreated = true
        loadIfReady()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        isViewCreated = false
        releaseBinding()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            loadIfReady()
        }
    }

    override fun onPause() {
        super.onPause()
        // Cleared so that un-hiding while paused does not start the load.
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        isResumed = true
        loadIfReady()
    }

    // Loads the content once, as soon as the view exists and the fragment is resumed and visible.
    protected fun loadIfReady() {
        if (needsLoad && isViewCreated && isResumed && !isHidden) {
            needsLoad = false
            loadContent()
        }
    }

    protected abstract fun loadContent()

    override fun releaseBinding() {
    }
}
