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
import o0o000o0.o0oo0000.oO0OO0oo
import oO0O0O0.o000OOO.oOOOoOO0
import oO0Ooo.o0oo0000.o0oo0000.o0OOo000.Ooooo00
import oO0Ooo.o0oo0000.o0oo0000.o0OOo000.o0oo0000

open class BaseViewModel : ViewModel() {
    val dataSource = o0oo0000()
    val liveState = oOOOoOO0<UiState>()

    fun postEvent(event: Ooooo00?) {
        if (event != null) {
            dataSource.Ooooo00(event)
        }
    }

    // Posts loading, emits the block's result and clears the state; cancellation goes to onError.
    fun <T> emit(
        onError: ((Throwable) -> Unit)? = null,
        block: suspend LiveDataScope<T>.() -> T
    ): LiveData<T> = liveData {
        try {
            liveState.oOOo0Oo(LoadingState)
            val value = block()
            emit(value)
            liveState.oOOo0Oo(EmptyState)
        } catch (e: Exception) {
            if (e is CancellationException) {
                onError?.invoke(e)
            } else {
                liveState.oOOo0Oo(ErrorState(e.message))
            }
        }
    }

    fun launchInScope(
        context: CoroutineContext = EmptyCoroutineContext,
        onError: ((Throwable) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit
    ) {
        viewModelScope.launch(context) {
            try {
                liveState.oOOo0Oo(LoadingState)
                block()
                liveState.oOOo0Oo(EmptyState)
            } catch (e: Exception) {
                if (e is CancellationException) {
                    onError?.invoke(e)
                } else {
                    liveState.oOOo0Oo(ErrorState(e.message))
                }
            }
        }
    }

    fun <T> flowToLiveData(
        context: CoroutineContext = oO0OO0oo.o0oo0000_4,
        block: suspend () -> T
    ): LiveData<T> {
        val upstream = flow { emit(block()) }.flowOn(context)
        val catchFlow = upstream
            .onStart { liveState.oOOo0Oo(LoadingState) }
            .onCompletion { liveState.oOOo0Oo(EmptyState) }
            .catch { e -> liveState.oOOo0Oo(ErrorState(e.message)) }

        return catchFlow.asLiveData()
    }
    override fun onCleared() {
        Log.i(javaClass.simpleName, Base64Decryptor.decodeBase64(byteArrayOf(), 181))

        dataSource.o0OOo000()
    }
}
