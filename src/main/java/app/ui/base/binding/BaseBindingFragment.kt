/*
 * Base fragment that inflates a data-binding layout and ties a view model's events to the page.
 * createView inflates the layout from getLayoutId into binding, and onCreateView then gives
 * binding the view lifecycle and calls observeData, which first touches the lazily created view
 * model. A true finishEvent closes the host activity, and messageEvent shows or hides the tip
 * dialog. onDestroyView unbinds and clears the lifecycle owner before calling onViewDestroyed.
 */
package app.ui.base.binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ui.base2.BaseDialogFragment
import app.ui.state2.PageState
import androidx.databinding.DataBindingUtil as Bindings
import androidx.lifecycle.Observer

/**
 * BaseBindingFragment
 *
 * 处理数据绑定的默认事件
 * 同步页面的状态消息和结束事件
 *
 * DB:绑定的的组件
 * VM:使用的状态视图模型BaseViewModel
 */
abstract class BaseBindingFragment<DB : ViewDataBinding, VM : BaseViewModel>() :
    BaseDialogFragment() {

    /**
     * Created on first access, normally from observeData during onCreateView; the same instance is
     * kept for the fragment's life.
     */
    protected val viewModelSafe by lazy {
        createViewModel()
    }

    //组件对象
    @get:JvmName("bindingOf") lateinit var binding: DB

    protected fun getBinding(): DB {
        return binding
    }

    //模式
    override fun getTheme(): Int {
        return 0
    }

    //构建视图对象
    override fun createView(inflater: LayoutInflater, parent: ViewGroup?): View {
        // Inflated without attaching to the parent; only the root view is returned.
        binding = Bindings.inflate(inflater, getLayoutId(), parent, false)
        return binding.root
    }

    //初始化视图
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Needs binding to have been set by createView during super.onCreateView, since reading an
        // unset lateinit throws; the view lifecycle stops binding updates once the view is
        // destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        observeData()
        return view
    }

    //销毁视图释放资源
    override fun onDestroyView() {
        super.onDestroyView()
        // Guards the case where createView never ran, so binding was never set.
        if (this::binding.isInitialized) {
            binding.unbind()
            binding.setLifecycleOwner(null)
        }
        onViewDestroyed()
    }

    override fun onViewDestroyed() {

    }

    //数据监听并处理对应逻辑
    protected open fun observeData() {
        viewModelSafe.finishEvent.observe(viewLifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                // Only true finishes the activity; false, or a null activity, does nothing.
                if (value) {
                    activity?.finish()
                }
            }
        })
        viewModelSafe.messageEvent.observe(viewLifecycleOwner, object : Observer<PageState> {
            override fun onChanged(value: PageState) {
                // Example: PageState(true, "Loading") shows the dialog or updates its text, while
                // PageState(false, any) dismisses it if showing.
                if (value.visible) {
                    showDialog(value.message)
                } else {
                    dismissDialog()
                }
            }
        })
    }

    protected abstract fun createViewModel(): VM

    /** The page's view model (the one [createViewModel] makes). */
    val viewModel: VM get() = viewModelSafe

    /**
     * Forwards the base class hook to initDialogView, which subclasses override and which is empty
     * by default.
     */
    override fun initDialog() = initDialogView()

    protected open fun initDialogView() {}


    //获取当前的布局视图
    protected abstract fun getLayoutId(): Int
}
