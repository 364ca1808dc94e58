package app.sdk.config

import app.ui.launcher.callback.Callback
import app.strings.lookup.codes.decoder.StringDecoder

class SdkHolder {

    var config: RequestConfig? = null
    var sdk: Callback? = null
    var name: String = StringDecoder.decode(byteArrayOf(), 218)

    companion object InstanceHolder {

        private val lazyInstance: Lazy<SdkHolder> =
            lazy { SdkHolder() }.also {
                StringDecoder.decode(byteArrayOf(), 216)
            }

        fun get(): SdkHolder = lazyInstance.value
    }
}
