/*
 * Subscribes to the given ObservableData under the dialog's view lifecycle owner, using itself,
 * wrapped in a LambdaObserver, as the callback.
 */
package app.ui.dialog.live

import com.mc.cpyr.lib_common.dialog.vest.RedPacketDialog
import kotlin.jvm.internal.Lambda
import lib.live.ObservableData

internal class RedPacketLiveDataObserver(val dialog: RedPacketDialog) : Lambda<Unit>(1), Function1<ObservableData, Unit> {
    override fun invoke(liveData: ObservableData) {

        liveData.observe(dialog.viewLifecycleOwner, LambdaObserver(this))
    }
}
