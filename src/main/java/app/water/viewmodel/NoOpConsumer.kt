package app.water.viewmodel

import oO0Ooo.o0oo0000.o0oo0000.Oooooo0.Oooo_2

// 空消费者实现
object NoOpConsumer : Oooo_2<Throwable> {
    override fun accept(t: Throwable?) {
        // 空实现，仅吞掉异常
    }
}
