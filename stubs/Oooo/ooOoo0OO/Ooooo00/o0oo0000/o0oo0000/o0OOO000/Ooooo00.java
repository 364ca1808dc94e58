// Stand-in for the lifecycle binder of an outside Rx lifecycle library (RxLifecycle-like; its real package name is
// obfuscated and no registry here serves it), with the one member app/bounce/countdown/CountdownTimer calls:
// o0oo0000() gives a transformer that ends the stream when the owner is destroyed.
package Oooo.ooOoo0OO.Ooooo00.o0oo0000.o0oo0000.o0OOO000;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableTransformer;

public class Ooooo00 {
    private final LifecycleOwner owner;

    public Ooooo00(LifecycleOwner owner) {
        this.owner = owner;
    }

    public <T> ObservableTransformer<T, T> o0oo0000() {
        Observable<Lifecycle.Event> destroyed = Observable.<Lifecycle.Event>create(emitter -> {
            LifecycleEventObserver observer = (source, event) -> {
                if (event == Lifecycle.Event.ON_DESTROY) emitter.onNext(event);
            };
            owner.getLifecycle().addObserver(observer);
            emitter.setCancellable(() -> AndroidSchedulers.mainThread().scheduleDirect(
                    () -> owner.getLifecycle().removeObserver(observer)));
        }).subscribeOn(AndroidSchedulers.mainThread());
        return upstream -> upstream.takeUntil(destroyed);
    }
}
