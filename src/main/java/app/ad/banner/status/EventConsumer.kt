/*
 * Consumes ad results for an OnboardingFragment by logging each result, forwarding its status to
 * the fragment's pathStatusHandler, and dismissing the onboarding for some status ordinals.
 */
package app.ad.banner.status

import app.ad.model.AdResult
import app.auth.result.Consumer
import app.crypto.base64.Base64Decryptor
import app.lock.help.forceshow.LoggerRegistry

class EventConsumer<T>(val presenter: OnboardingFragment) : Consumer<T> {
    override fun accept(t: T?) {
        // The unchecked cast throws on null or on any non-AdResult argument, before anything is
        // logged or forwarded.
        val result = t as AdResult

        val logger = LoggerRegistry.logger
        val prefix = Base64Decryptor.decode(byteArrayOf(), 128)
        val bytes = byteArrayOf()
        for (i in 6 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        bytes[0] = (bytes[0].toInt() xor 236).toByte()
        logger.log(prefix + String(bytes, Charsets.UTF_8) + ":" + result)
        // Forwarding comes before the switch, so the handler sees the status even when the
        // fragment is dismissed right after.
        presenter.pathStatusHandler.accept(result.status)

        // Ordinals 4, 6 and 7 all dismiss, while any other status is only logged and forwarded.
        when (result.status.ordinal) {
            4 -> {
                OnboardingFragment.dismissOnboarding(presenter)
            }

            6, 7 -> {
                OnboardingFragment.dismissOnboarding(presenter)
            }

            else -> {}
        }
    }
}
