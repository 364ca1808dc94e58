package app.mirorio.award

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** Sets the value on the main thread, posts it from any other. */
internal fun <T> MutableLiveData<T>.update(value: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
}
