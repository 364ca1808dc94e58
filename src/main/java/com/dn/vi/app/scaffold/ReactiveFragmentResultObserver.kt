package com.dn.vi.app.scaffold

import android.os.Handler
import android.os.Looper
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.ReplaySubject

/**
 * The result of a dialog: the dialog sets it ([setResult]) while it is shown; [launch] blocks get
 * each result as it is set, and the [observable] of showForResult emits the last one (or
 * [defaultResult] when none was set) once the dialog is gone.
 */
abstract class ReactiveFragmentResultObserver<T : Any> {

    private val handler = Handler(Looper.getMainLooper())
    private val subject = ReplaySubject.create<T>()
    private val blocks = ArrayList<(T) -> Unit>()
    private var result: T? = null
    private var hasResult = false
    private var finished = false

    /** The result given when the dialog goes without setting one. */
    abstract fun defaultResult(): T

    fun setResult(value: T) {
        result = value
        hasResult = true
        ArrayList(blocks).forEach { it(value) }
    }

    /** Sets the result (as [setResult]). */
    fun onResult(value: T) = setResult(value)

    /** Sets the result (as [setResult]). */
    fun notifyResult(value: T) = setResult(value)

    fun getResult(): T = if (hasResult) result as T else defaultResult()

    /** Runs [block] with each result the dialog sets from now on. */
    fun launch(block: (T) -> Unit): ReactiveFragmentResultObserver<T> {
        blocks.add(block)
        return this
    }

    fun observable(): Observable<T> = subject

    /** Runs [task] on the main thread. */
    fun post(task: Runnable) {
        handler.post(task)
    }

    /** The dialog is gone: emits its result, once. The [launch] blocks still get a result set as its view goes (MessageDialogFragment sets one in onDestroyView). */
    fun finish() {
        if (finished) return
        finished = true
        subject.onNext(getResult())
        subject.onComplete()
    }
}
