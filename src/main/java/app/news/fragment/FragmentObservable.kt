package app.news.fragment

import com.alibaba.android.arouter.launcher.ARouter
import androidx.fragment.app.Fragment
import app.strings.lookup.codes.decoder.StringDecoder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.android.MainThreadDisposable

/**
 * An Observable that resolves a single Fragment through the router and emits it.
 *
 * @param fragmentName The path of the fragment to navigate to.
 */
class FragmentObservable(val fragmentName: String) : Observable<Fragment>() {

    override fun subscribeActual(observer: Observer<in Fragment>) {
        val disposable = FragmentNavigator(observer)
        observer.onSubscribe(disposable)
        disposable.run()
    }

    inner class FragmentNavigator(val observer: Observer<in Fragment>) : MainThreadDisposable(), Runnable {
        override fun onDispose() {
            // Nothing to do on dispose for this operation.
        }

        override fun run() {
            // Resolve the fragment through the router by its path.
            val service = ARouter.getInstance().build(fragmentName).navigation()

            val fragment = service as? Fragment

            if (fragment != null) {
                if (!isDisposed()) {
                    observer.onNext(fragment)
                    observer.onComplete()
                }
            } else {
                if (!isDisposed()) {
                    observer.onError(NullPointerException(StringDecoder.decode(byteArrayOf(), 210) + fragmentName + ')'))
                }
            }
        }
    }
}
