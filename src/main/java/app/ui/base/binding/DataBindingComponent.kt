/*
 * Specialises the binding fragment for pages whose view model is a StateViewModel. Its
 * messageEvents go to a list callback instead of the tip dialog, and a true busyState closes the
 * activity.
 */
package app.ui.base.binding

import androidx.databinding.ViewDataBinding
import app.recycler.callback.ListCallback
import app.recycler.callback.ListCallbackImpl
import app.ui.state2.PageState
import androidx.lifecycle.Observer

/**
 * DataBindingComponent
 *
 * 处理数据绑定的默认事件，将数据加载显示成一个默认的提示,
 * 同步页面的状态消息和结束事件
 *
 *DB:绑定的的组件
 * VM:使用的状态视图模型StateViewModel
 */
abstract class DataBindingComponent<DB : ViewDataBinding, VM : StateViewModel> :
    BaseBindingFragment<DB, VM>() {

    //默认索引
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Built from the host activity on first use, so first access must happen while the fragment is
     * attached.
     */
    protected val callbackSafe: ListCallback by lazy {
        ListCallbackImpl(requireActivity())
    }


    /**
     * Replaces the base observers without calling super, so finishEvent and messageEvent are not
     * observed here; both observers use the fragment itself as lifecycle owner.
     */
    override fun observeData() {
        viewModelSafe.messageEvents.observe(this, object : Observer<PageState> {
            override fun onChanged(value: PageState) {
                // A visible state passes its message to onSearch and then calls onSearchStarted; a
                // hidden one calls onRetry.
                if (value.visible) {
                    callbackSafe.onSearch(value.message)
                    callbackSafe.onSearchStarted()
                } else {
                    callbackSafe.onRetry()
                }
            }
        })
        viewModelSafe.busyState.observe(this@DataBindingComponent, object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                // Written as true == value so only an explicit true finishes the activity.
                if (true == value) {
                    requireActivity().finish()
                }
            }
        })

    }

    override fun onViewDestroyed() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The base classes also call onViewDestroyed, so this hook runs more than once per
        // teardown and overrides must allow repeated calls.
        onViewDestroyed()
    }
}
