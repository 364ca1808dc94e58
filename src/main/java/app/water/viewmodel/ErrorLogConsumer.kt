/*
 * Acts as an RxJava error consumer that shows a ToastUtil toast and ignores the Throwable.
 */
package app.water.viewmodel

import app.util.ToastUtil
import io.reactivex.rxjava3.functions.Consumer

object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        ToastUtil.show("")
    }
}
