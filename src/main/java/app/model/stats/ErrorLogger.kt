/*
 * Handles any RxJava error by showing one fixed decoded toast and ignores the Throwable's details.
 */
package app.model.stats

import app.util.ToastUtil
import io.reactivex.rxjava3.functions.Consumer
import app.strings.lookup.codes.decoder.StringDecoder

object ErrorLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        ToastUtil.show(StringDecoder.decode(byteArrayOf(), 27))
    }
}
