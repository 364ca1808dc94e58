package app.award.model.impl

import app.common.data.remote.SuccessResult
import app.kv.KvStore
import oO0Ooo.o0oo0000.o0oo0000.Oooooo0.Oooo_2
import app.strings.lookup.codes.decoder.StringDecoder

class SuccessLogger<T>(val presenter: AwardPresenter, val flag: String) : Oooo_2<T> {

    override fun accept(response: T) {
        val result: SuccessResult = response as SuccessResult
        KvStore.getInstance().store.encode(StringDecoder.decode(byteArrayOf(), 222), true)
        presenter.logger.info(StringDecoder.decode(byteArrayOf(), 183) + flag)
    }
}
