package app.common.ui.base.fragment.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope as ownerScope

/**
 * A page whose view is a data binding of type [B]: the subclass makes it ([createBinding]) and sets it up
 * ([setupViews]) once the view exists; [onFirstShow] runs the first time the page resumes. No file of the
 * tree holds it; its members are those its subclass (the popup scene's pre screen) uses.
 */
abstract class BaseFragment<B : ViewDataBinding> : Fragment() {

    lateinit var root: B

    private var shown = false

    val lifecycleScope: LifecycleCoroutineScope
        get() = ownerScope

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    abstract fun setupViews()

    abstract fun onFirstShow()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = createBinding(inflater, container)
        return root.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        if (!shown) {
            shown = true
            onFirstShow()
        }
    }
}
