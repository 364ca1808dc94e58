package app.water.viewmodel

import app.util.ToastUtil
import app.framework.core.base.store.local.StoreResult
import oO0Ooo.o0oo0000.o0oo0000.Oooooo0.Oooo_2

object LoggingConsumer : Oooo_2<StoreResult> {
    override fun accept(error: StoreResult?) {
        ToastUtil.show("")
    }
}
