package app.ad.lifecycle

import app.auth.result.Consumer
import app.crash.LogHelper
import app.crypto.base64.Base64Decryptor
import app.debug.EventDispatcher
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.strings.lookup.codes.decoder.StringDecoder

class AdStatusConsumer<T> : Consumer<AdStatus> {

    companion object {
        val instance = AdStatusConsumer<Any>()
    }

    override fun accept(any: AdStatus) {
        val status: AdStatus? = any
        LogHelper.info(StringDecoder.decode(byteArrayOf(), 101), StringDecoder.decode(byteArrayOf(), 14) + status)
        if (status != null) {
            when (status.ordinal) {
                3-> {
                    EventDispatcher.report(Base64Decryptor.decodeBase64(byteArrayOf(), 245))
                }

                4-> {
                    EventDispatcher.report(StringDecoder.decode(byteArrayOf(), 243))
                }
            }
        }
    }
}
