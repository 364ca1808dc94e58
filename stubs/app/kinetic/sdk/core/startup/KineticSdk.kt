// Stand-in for the start call of the ad/analytics core SDK (the "kinetic" core that the app
// starts once with its Application). The SDK itself is not on this machine: starting it does nothing.
package app.kinetic.sdk.core.startup

import android.app.Application

object KineticSdk {

    @JvmStatic
    fun init(application: Application) {
    }
}
