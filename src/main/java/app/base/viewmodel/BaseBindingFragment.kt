/*
 * Backs a fragment with a data binding that a subclass inflates. onCreateView stores the binding
 * and returns its root, and onResume flushes its pending bindings. onDestroyView unbinds it, drops
 * its lifecycle owner and then calls the onReleaseResources hook. A next-frame callback is posted
 * once the activity is created.
 */
package app.base.viewmodel

import android.os.Bundle
import android.view.Choreographer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

abstract class BaseBindingFragment<T : ViewDataBinding> : BaseFragment() {
    /**
     * Set only in onCreateView; reading it earlier, here or through requireBinding, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        Choreographer.getInstance().postFrameCallback(FrameCallbackHandler(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
        binding.setLifecycleOwner(null)
        onReleaseResources()
    }
    override fun onReleaseResources() {}

    fun requireBinding(): T = binding

    override fun onResume() {
        super.onResume()
        binding.executePendingBindings()
    }

    override fun getLayoutId(): Int = 0
}
