package app.base.viewmodel

import android.content.Context
import android.os.Bundle
import app.core.common.base.ui.fragment.PageViewHolder
import androidx.appcompat.app.AppCompatActivity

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

    override fun onDestroyView() {
        super.onDestroyView()
        onReleaseResources()
    }
}
