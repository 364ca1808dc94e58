package app.water.viewmodel

import app.util.ToastUtil
import oO0Ooo.o0oo0000.o0oo0000.Oooooo0.Oooo_2

object ErrorLogConsumer : Oooo_2<Throwable> {
    override fun accept(t: Throwable?) {
        ToastUtil.show("")
    }
}
