package app.shared

import app.crypto.base64.Base64Decryptor
import java.util.concurrent.TimeUnit

class SharedStore{
    /** The hot-news widget's refresh period (HotNewsWorker.getTimeout); no file of the tree holds its value. */
    fun refreshInterval(): Long = TimeUnit.MINUTES.toMillis(30)

    companion object{
       val factory = lazy { SharedStore() }
       val instance: SharedStore get() = factory.value

       init {
           Base64Decryptor.decodeBase64(byteArrayOf(),91)
       }
    }
}
