package app.ad.popup2

import app.auth.fragment.ScreenTagProvider
import app.auth.result.Consumer
import app.crypto.base64.Base64Decryptor
import app.log.LogHelper.Companion.info as log
import app.strings.lookup.codes.decoder.StringDecoder

class BooleanLogger<T : Any?> : Consumer<Boolean?> {
  public override fun accept(t: Boolean?) {
    log(ScreenTagProvider,
        StringDecoder.decode(byteArrayOf(), 170),
        Base64Decryptor.decodeBase64(byteArrayOf(), 137) + t)
  }

  companion object {
    val getInstance: BooleanLogger<Any?> = BooleanLogger()
  }
}
