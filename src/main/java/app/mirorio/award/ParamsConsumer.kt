/*
 * Applies loaded popup settings to a PopupViewModel: it stores them, copies their delay into
 * intervalSeconds, and passes the enabled flag to isLoading and a status text ending in that
 * interval to statusText.
 */
package app.mirorio.award

import app.crypto.base64.Base64Decryptor
import app.settings.PopupSettings
import app.strings.lookup.codes.decoder.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

class ParamsConsumer(val viewModel: PopupViewModel) : Consumer<PopupSettings> {
    override fun accept(params: PopupSettings) {
        if (params != null) {
            viewModel.params = params
            viewModel.intervalSeconds = params.delaySeconds
            viewModel.isLoading.update(params.enabled)
            viewModel.statusText.update(Base64Decryptor.decrypt(byteArrayOf(), 241) + viewModel.intervalSeconds + "")
            return
        }
        // Without settings, a fresh PopupSettings supplies the defaults, which are a 30-second
        // delay and enabled set to false.
        viewModel.params = PopupSettings()
        viewModel.intervalSeconds = viewModel.params.delaySeconds
        viewModel.isLoading.update(viewModel.params.enabled)
        viewModel.statusText.update(StringDecoder.decode(byteArrayOf(), 65) + viewModel.intervalSeconds + "")
    }
}
