package app.framework.ui.base.fragment.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A page whose view is a data binding that the subclass makes ([inflateBinding]) and reads back with
 * [requireBinding]; [onReleaseResources] runs when the view goes.
 */
abstract class BaseFragment : Fragment() {
    private var binding: ViewDataBinding? = null

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> requireBinding(): T =
        binding as T? ?: throw IllegalStateException("the view of " + this + " is not made")

    open fun onReleaseResources() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val made = inflateBinding(inflater, container)
        made.lifecycleOwner = viewLifecycleOwner
        binding = made
        return made.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onReleaseResources()
        binding = null
    }
}
