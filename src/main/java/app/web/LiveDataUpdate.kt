package app.web

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** Sets the value now on the main thread, else posts it there. */
fun <T> MutableLiveData<T>.update(value: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
}
