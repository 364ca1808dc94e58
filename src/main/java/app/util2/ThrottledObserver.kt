package app.util2

import androidx.lifecycle.Observer
import app.lock.help.forceshow.LoggerRegistry.ServiceLocator
import app.crypto.base64.Base64Decryptor

abstract class ThrottledObserver<T> : Observer<T> {
    var lastChangeTime: Long = 0

    abstract fun onValueChanged(value: T)

    // Only forwards a change when at least two seconds passed since the last forwarded one
    override fun onChanged(value: T) {
        val throttleTime = 2000L
        val currentTime = System.currentTimeMillis()

        if (kotlin.math.abs(currentTime - lastChangeTime) >= throttleTime) {
            onValueChanged(value)
            lastChangeTime = System.currentTimeMillis()
        } else {
            ServiceLocator.instance.getService().log(Base64Decryptor.decode(byteArrayOf(), 123) + value)
        }
    }
}
