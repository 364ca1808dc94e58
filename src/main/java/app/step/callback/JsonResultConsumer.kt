/*
 * Parses a JSON string into a FeedResponse and publishes it to the loader's resultSubject.
 */
package app.step.callback

import Oooo.Oooooo0.o0oo0000.oOOo0Oo.o0oo0000.step.FeedResponse
import io.reactivex.rxjava3.functions.Consumer

class JsonResultConsumer<T : Any>(val presenter: StepDataLoader) : Consumer<T> {

    override fun accept(t: T) {
        (t as String?)?.let {
            presenter.resultSubject.value = try {
                presenter.gson.fromJson(t, FeedResponse::class.java)
            } catch (e: Exception) {
                FeedResponse(arrayListOf(), 0)
            }
        }
    }

}
