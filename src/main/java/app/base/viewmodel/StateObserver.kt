/*
 * Reacts to UiState changes for the BaseFragment that registers it in onCreate; only an ErrorState
 * with a message does anything, and loading and empty states pass through.
 */
package app.base.viewmodel

import androidx.lifecycle.Observer
import app.log.ErrorTracker
import app.crypto.builder.BuilderStringDecoder

/**
 * 基类 UI 状态统一处理观察者。
 * Fragment 通过 liveState.observe(this, StateObserver(this)) 注册。
 * Error 状态带有消息时记录日志并处理该消息。
 */
class StateObserver<T : Any>(private val owner: BaseFragment) : Observer<UiState> {
    override fun onChanged(value: UiState) {
        when (value) {
            LoadingState -> {}
            EmptyState -> {}
            is ErrorState -> {
                // A null message skips both logging and the build call.
                value.message?.let { msg ->
                    ErrorTracker.tag(owner.javaClass.simpleName).error(msg)
                    BuilderStringDecoder.build(byteArrayOf(), 244, msg, msg)
                }
            }
            else -> {}
        }
    }
}
