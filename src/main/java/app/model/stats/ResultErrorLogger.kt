package app.model.stats

import app.common.data.SceneResult
import app.util.ToastUtil
import lib.reactive.stream.functions.Consumer
import app.strings.lookup.codes.decoder.StringDecoder

object ResultErrorLogger : Consumer<SceneResult> {
    override fun accept(result: SceneResult?) {
        ToastUtil.show(StringDecoder.decode(byteArrayOf(), 119))
    }
}
