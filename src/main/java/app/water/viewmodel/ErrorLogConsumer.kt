package app.water.viewmodel

import app.common.base.core.util.ToastUtil
import io.reactivex.rxjava3.functions.Consumer

object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        ToastUtil.show("")
    }
}
