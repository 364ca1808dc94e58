/*
 * Click handlers for the agreement links that can be used wherever a () -> Unit is expected. The
 * type code picks which event goes to EventDispatcher and which AppInfoHelper report follows it.
 */
package app.ad.model2

import app.crash.AppInfoHelper
import app.crypto.base64.Base64Decryptor
import app.debug.EventDispatcher
import app.strings.lookup.codes.decoder.StringDecoder

class LinkAction(private val type: Int) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> {
                EventDispatcher.onEvent(Base64Decryptor.decodeBase64(byteArrayOf(), 85))
                AppInfoHelper.reportState()
            }

            1 -> {
                EventDispatcher.onEvent(StringDecoder.decode(byteArrayOf(), 141))
                AppInfoHelper.reportStatus()
            }

            // Only types 0 and 1 are defined
            else -> throw NullPointerException()
        }
    }

    /**
     * Shared instances for the two defined types, so callers need not pass raw codes.
     */
    companion object {
        val userAgreementAction = LinkAction(0)
        val privacyPolicyAction = LinkAction(1)
    }
}
