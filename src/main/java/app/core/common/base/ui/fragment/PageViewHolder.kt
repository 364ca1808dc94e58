package app.core.common.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment

/**
 * The pages' Fragment base: the view comes from [onCreateView] (by default the layout of [getLayoutId]);
 * once it stands, [initView] and [setupViews] set it up; [onReleaseResources] lets go of what the page holds.
 */
abstract class PageViewHolder : Fragment() {

    abstract fun getLayoutId(): Int

    open fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View =
        inflater.inflate(getLayoutId(), container, false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onCreateView(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        setupViews()
    }

    open fun initView() {}

    open fun setupViews() {}

    abstract fun onReleaseResources()
}
