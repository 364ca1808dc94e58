package app.framework.ui.base.fragment.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A page whose view is a data binding [T] (the base of app.ui.fragment.BindingFragment): [createBinding]
 * makes it, [binding] holds it while the view lives, [releaseBinding] runs when the view goes.
 */
abstract class BaseFragment<T : ViewDataBinding> : Fragment() {
    private var viewBinding: T? = null

    @get:JvmName("requireBinding")
    @set:JvmName("putBinding")
    var binding: T
        get() = viewBinding!!
        set(value) {
            viewBinding = value
        }

    fun getBinding(): T = binding

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): T

    open fun releaseBinding() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = createBinding(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseBinding()
    }
}
