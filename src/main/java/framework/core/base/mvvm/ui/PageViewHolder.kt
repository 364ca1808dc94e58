package framework.core.base.mvvm.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * The page base of the mvvm framework: the view comes from [createView]; once it stands [initLayout] sets it up;
 * the first time the page comes up [onLazyInit] runs, and each time it is shown [onShown] (also through [finishEvent]
 * when the page is shown again after being hidden).
 */
abstract class PageViewHolder : Fragment() {

    private var lazyInitDone = false

    val finishEvent = Runnable { if (!isHidden) onShown() }

    open fun getTheme(): Int = 0

    abstract fun createView(inflater: LayoutInflater, parent: ViewGroup?): View

    abstract fun initLayout()

    abstract fun onViewDestroyed()

    abstract fun onShown()

    open fun onLazyInit() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initLayout()
    }

    override fun onResume() {
        super.onResume()
        if (!lazyInitDone) {
            lazyInitDone = true
            onLazyInit()
        }
        onShown()
    }
}
