/*
 * Records a successful save: on each response it writes true under a fixed key in KvStore and logs
 * the flag string through the presenter's logger.
 */
package app.award.model.impl

// the save's answer is the text it kept (ApiService.saveData)
import kotlin.CharSequence as SuccessResult
import app.kv.KvStore
import io.reactivex.rxjava3.functions.Consumer
import app.strings.lookup.codes.decoder.StringDecoder

class SuccessLogger<T : Any>(val presenter: AwardPresenter, val flag: String) : Consumer<T> {

    override fun accept(response: T) {
        val result: SuccessResult = response as SuccessResult
        // The stored value is always true whatever the response says, so repeated calls rewrite
        // the same key.
        KvStore.getInstance().store.encode(StringDecoder.decode(byteArrayOf(), 222), true)
        presenter.logger.info(StringDecoder.decode(byteArrayOf(), 183) + flag)
    }
}
