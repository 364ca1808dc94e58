/*
 * Serves as an RxJava onError handler; WaterViewModel passes it so that load failures produce no
 * visible effect.
 */
package app.water.viewmodel

import io.reactivex.rxjava3.functions.Consumer

// 空消费者实现
object NoOpConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        // 空实现，仅吞掉异常
    }
}
