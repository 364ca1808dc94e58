/*
 * A click handler chosen by kind. Kind 0 reports the user-agreement click and calls reportState,
 * kind 1 reports the privacy click and calls reportStatus, and any other kind throws
 * NullPointerException.
 */
package unnamed

import app.crash.AppInfoHelper
import app.debug.EventDispatcher

class AgreementClickAction(val kind: Int) : Function0<Unit> {
    override fun invoke() {
        if (kind == 0) {
            EventDispatcher.report("app_user_agreement_click")
            AppInfoHelper.reportState()
        } else if (kind == 1) {
            EventDispatcher.report("app_privacy_agreement_click")
            AppInfoHelper.reportStatus()
        } else {
            // 未知类型
            throw NullPointerException()
        }
    }

    companion object {
        val AGREEMENT_USER = AgreementClickAction(0)
        val AGREEMENT_PRIVACY = AgreementClickAction(1)
    }
}
