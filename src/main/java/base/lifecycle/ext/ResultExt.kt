package base.lifecycle.ext

import androidx.fragment.app.FragmentManager
import app.dialog.fragment.AdBaseDialogFragment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy

/** Shows the dialog and gives the results it reports (its showForResult). */
fun <T : Any> AdBaseDialogFragment<T>.showDialog(manager: FragmentManager, tag: String): Observable<T> =
    showForResult(manager, tag)

/** Hands each result to [onResult]. */
fun <T : Any> Observable<T>.listen(onResult: (T) -> Unit): Disposable = subscribeBy(onNext = onResult)
