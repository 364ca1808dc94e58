/*
 * Base activity that sets its content view through data binding, ties the binding to the activity
 * as lifecycle owner, and builds its view model lazily on first use. Subclasses supply the layout
 * id and the view model factory.
 */
package app.ui.binding3

import androidx.annotation.LayoutRes
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil as Bindings
import ui.base.BaseActivity
import ui.base.CoroutineViewModel

abstract class BindingActivity<T : ViewDataBinding, VM : CoroutineViewModel> : BaseActivity() {

    @get:LayoutRes
    abstract val layoutId: Int

    lateinit var binding: T

    val viewModel: VM by lazy { createViewModel() }

    abstract fun createViewModel(): VM

    override fun bindViews() {
        @Suppress("UNCHECKED_CAST")
        binding = Bindings.setContentView(this, layoutId) as T
        // With a lifecycle owner, LiveData used in binding expressions updates the views while the
        // activity is active.
        binding.setLifecycleOwner(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        // The lateinit binding must have been assigned by bindViews before this runs, or this
        // access throws.
        binding.unbind()
        binding.setLifecycleOwner(null)
    }
}
