/*
 * When loading fails, falls back to default PopupSettings, pushes the delay and enabled flag into
 * the view model's state, and logs the error.
 */
package app.mirorio.award

import app.settings.PopupSettings
import io.reactivex.rxjava3.functions.Consumer
import oO0O0O0.oo00OOOO.o000OOO

/** 加载错误处理：回退到默认参数 */
class LoadErrorConsumer<T : Any>(val presenter: PopupViewModel) : Consumer<T> {

    override fun accept(t: T) {
        val throwable = t as Throwable
        // This must come first, because the next two lines read the settings back through
        // getParams.
        presenter.params = PopupSettings()
        presenter.intervalSeconds = PopupViewModel.getParams(presenter).delaySeconds
        presenter.isLoading.update(PopupViewModel.getParams(presenter).enabled)
        // The status text is a fixed prefix followed by the delay.
        presenter.statusText.update(o000OOO.oOooo0O(byteArrayOf(), 0) + presenter.intervalSeconds+"")
        PopupViewModel.createLogger(presenter).report(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 59) + throwable.message)
    }
}
