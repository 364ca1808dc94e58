package app.ui.kit.core.page.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * A page with a data binding: its view is the root of the binding that [createBinding] makes
 * ([getBinding] and [binding] hand it out); [onReady] runs once the view is made, [onStartHook]
 * each time the page starts.
 */
abstract class BaseFragment : Fragment() {

    private var binding: ViewDataBinding? = null

    abstract fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding

    open fun onReady() {}

    open fun onStartHook() {}

    fun getBinding(): ViewDataBinding? = binding

    fun binding(): ViewDataBinding? = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val created = createBinding(inflater, container)
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onReady()
    }

    override fun onStart() {
        super.onStart()
        onStartHook()
    }
}
