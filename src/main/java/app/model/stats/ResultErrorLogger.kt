/*
 * Handles each stored result by showing one fixed decoded toast without reading the result;
 * getBody uses it as its success handler.
 */
package app.model.stats

import app.core.base.common.storage.kv.StoredValue as SceneResult
import app.util.ToastUtil
import io.reactivex.rxjava3.functions.Consumer
import app.strings.lookup.codes.decoder.StringDecoder

object ResultErrorLogger : Consumer<SceneResult> {
    override fun accept(result: SceneResult) {
        ToastUtil.show(StringDecoder.decode(byteArrayOf(), 119))
    }
}
