/*
 * Base data-binding fragment that calls the onReset hook each time its view is destroyed. The
 * default hook does nothing.
 */
package app.module.main.data.local.base

import androidx.databinding.ViewDataBinding
import app.base.ui.mvvm.binding.BaseDataBindingFragment
import app.ui.base.binding.StateViewModel

abstract class ResettableBindingFragment<T : ViewDataBinding, VM : StateViewModel> : BaseDataBindingFragment<T, VM>()
{
    override fun onReset() = Unit

    override fun onDestroyView()
    {
        super.onDestroyView()
        // Runs after the superclass has torn down the view.
        onReset()
    }
}
