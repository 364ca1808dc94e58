/*
 * Gives view models one shared CompositeDisposable and a UiState LiveData. The run helpers move
 * that state from LoadingState to EmptyState on success, or to ErrorState with the exception
 * message on failure. emit and flowToLiveData return the block's result as LiveData, while
 * launchInScope only runs a block in viewModelScope. onCleared logs a decoded message and clears
 * the disposables.
 */
package app.base.viewmodel

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.crypto.base64.Base64Decryptor
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.CompositeDisposable

open class BaseViewModel : ViewModel() {
    val dataSource = CompositeDisposable()
    val liveState = MutableLiveData<UiState>()

    /**
     * Null disposables are skipped; each added one is disposed when onCleared clears the set.
     */
    fun postEvent(event: Disposable?) {
        if (event != null) {
            dataSource.add(event)
        }
    }

    /** The same as [postEvent], under the name the page view models call. */
    fun addDisposable(event: Disposable?) = postEvent(event)

    // Posts loading, emits the block's result and clears the state; cancellation goes to onError.
    fun <T> emit(
        onError: ((Throwable) -> Unit)? = null,
        block: suspend LiveDataScope<T>.() -> T
    ): LiveData<T> = liveData {
        // The liveData builder runs this on the main dispatcher, so setValue is allowed, and the
        // block starts only once the returned LiveData has an active observer.
        try {
            liveState.setValue(LoadingState)
            val value = block()
            emit(value)
            liveState.setValue(EmptyState)
        } catch (e: Exception) {
            if (e is CancellationException) {
                onError?.invoke(e)
            } else {
                liveState.setValue(ErrorState(e.message))
            }
        }
    }

    fun launchInScope(
        context: CoroutineContext = EmptyCoroutineContext,
        onError: ((Throwable) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit
    ) {
        // the state is set on the main thread; the block runs in the given context
        viewModelScope.launch {
            try {
                liveState.setValue(LoadingState)
                // Exceptions thrown by the block in the other context are rethrown here, back on
                // the main thread, before EmptyState is reached.
                withContext(context, block)
                liveState.setValue(EmptyState)
            } catch (e: Exception) {
                if (e is CancellationException) {
                    onError?.invoke(e)
                } else {
                    liveState.setValue(ErrorState(e.message))
                }
            }
        }
    }

    fun <T> flowToLiveData(
        context: CoroutineContext = Dispatchers.Default,
        block: suspend () -> T
    ): LiveData<T> {
        // flowOn moves only the block's work to the given context; onStart, onCompletion and catch
        // run where asLiveData collects, on the main thread.
        val upstream = flow { emit(block()) }.flowOn(context)
        // onCompletion sits before catch, so a failing block sets EmptyState first and then
        // ErrorState, leaving ErrorState as the final value.
        val catchFlow = upstream
            .onStart { liveState.setValue(LoadingState) }
            .onCompletion { liveState.setValue(EmptyState) }
            .catch { e -> liveState.setValue(ErrorState(e.message)) }

        return catchFlow.asLiveData()
    }
    override fun onCleared() {
        Log.i(javaClass.simpleName, Base64Decryptor.decodeBase64(byteArrayOf(), 181))

        dataSource.clear()
    }
}
