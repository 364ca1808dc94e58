package app.model.stats

import app.common.data.SceneResult
import app.util.ToastUtil
import lib.reactive.stream.functions.Consumer
import support.text.StringDecoder

object ResultErrorLogger : Consumer<SceneResult> {
    override fun accept(result: SceneResult?) {
        ToastUtil.show(StringDecoder.decode(byteArrayOf(), 119))
    }
}
