/*
 * Exposes Fragment objects as an RxJava Observable stream, alongside a method for registering an
 * AdListener.
 */
package app.fragment.source

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable
import support.listener.AdListener

interface FragmentSource {
    
    val fragmentStream: Observable<Fragment>

    fun attachListener(listener: AdListener)

    
}
