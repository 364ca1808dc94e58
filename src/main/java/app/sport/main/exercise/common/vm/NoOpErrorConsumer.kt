package app.sport.main.exercise.common.vm

import oo00OOOo.oooO0ooo.oooO0ooo.o0oOOoo.ooOoO0oo_2

internal object NoOpErrorConsumer : ooOoO0oo_2 {
    override fun accept(result: Any?) {
        val t = result as Throwable?
        // 错误回调，不执行任何操作
    }
}
