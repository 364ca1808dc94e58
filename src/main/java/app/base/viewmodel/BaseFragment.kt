package app.base.viewmodel

import android.content.Context
import android.os.Bundle
import app.core.common.base.ui.fragment.PageViewHolder
import androidx.appcompat.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * Fragment 基类
 * 首次 resume 时触发一次 [loadData]，UI 状态由 [StateObserver] 统一处理
 */
abstract class BaseFragment : PageViewHolder() {

    var dataLoaded = false

    /** 获取 ViewModel 实例，由子类实现 */
    abstract fun getViewModel(): BaseViewModel?

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // 宿主 Context 必须是所需的 Activity 类型，否则抛出 ClassCastException
        context as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getViewModel()?.liveState?.observe(this, StateObserver<UiState>(this))
    }

    /**
     * 主动数据加载机制：
     * Fragment 可见（resume）时，如果数据还没加载过，就触发一次 [loadData]。
     */
    override fun onResume() {
        super.onResume()
        if (!dataLoaded) {
            dataLoaded = true
            loadData()
        }
    }

    /**
     * 首次可见时触发数据加载。
     * 仅在页面首次 resume 时调用一次。
     */
    open fun loadData() {}

    /** 释放资源，在 onDestroyView 中调用 */
    override fun onReleaseResources() {
        // 默认实现：子类可选重写
    }

    /** The page's view as a data binding, for a page that makes one ([createBinding]); the others inflate [getLayoutId]. */
    private var viewBinding: ViewDataBinding? = null

    open fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding? = null

    @JvmName("getPageBinding")
    fun getBinding(): ViewDataBinding? = viewBinding

    override fun getLayoutId(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View =
        createBinding(inflater, container)?.also { viewBinding = it }?.root ?: super.onCreateView(inflater, container)

    override fun onDestroyView() {
        super.onDestroyView()
        onReleaseResources()
    }
}
