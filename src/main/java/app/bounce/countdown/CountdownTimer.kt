/*
 * Emits 0 through init minus 1, one value per unit with the first at once, then applies o0oo0000
 * from a lazily built Ooooo00 bound to store.
 */
package app.bounce.countdown

import java.util.concurrent.TimeUnit

import Oooo.ooOoo0OO.Ooooo00.o0oo0000.o0oo0000.o0OOO000.Ooooo00
import androidx.lifecycle.LifecycleOwner

import io.reactivex.rxjava3.core.Observable

class CountdownTimer(val store: LifecycleOwner) {

    val lazyCounter = lazy { Ooooo00(store) }

    fun countdown(unit: TimeUnit, init: Long): Observable<Long> {
        return Observable.interval(0L, 1L, unit)
            .take(init)
            .compose(lazyCounter.value.o0oo0000())
    }
}
