package app.ad.popup2

import app.crypto.base64.Base64Decryptor
import java.util.concurrent.atomic.AtomicBoolean

class SdkState private constructor() {
  val initialized: AtomicBoolean = AtomicBoolean(false)

  companion object Options {
    val instance: Lazy<SdkState> = lazy { SdkState() }

    init {
      Base64Decryptor.decodeBase64(byteArrayOf(), 166)
    }
  }
}
