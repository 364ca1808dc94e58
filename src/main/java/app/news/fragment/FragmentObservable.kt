package app.news.fragment

import Oooo.o0OOO000.o0oo0000.o0oo0000.Ooooo00.o0oo0000
import androidx.fragment.app.Fragment
import app.strings.lookup.codes.decoder.StringDecoder
import oO0Ooo.o0oo0000.o0oo0000.Ooooo00.ooOoo0OO
import oO0Ooo.o0oo0000.o0oo0000.Ooooo00.oO0O0O0_2
import oO0Ooo.o0oo0000.o0oo0000.o0oo0000.Ooooo00

/**
 * An Observable that resolves a single Fragment through the router and emits it.
 *
 * @param fragmentName The path of the fragment to navigate to.
 */
class FragmentObservable(val fragmentName: String) : ooOoo0OO<Fragment>() {

    override fun oO0OoO00(observer: oO0O0O0_2<in Fragment>) {
        val disposable = FragmentNavigator(observer)
        observer.onSubscribe(disposable)
        disposable.run()
    }

    inner class FragmentNavigator(val observer: oO0O0O0_2<in Fragment>) : Ooooo00(), Runnable {
        override fun o0oo0000() {
            // Nothing to do on dispose for this operation.
        }

        override fun run() {
            // Resolve the fragment through the router by its path.
            val service = o0oo0000.Ooooo00().o0oo0000(fragmentName).navigation()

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
