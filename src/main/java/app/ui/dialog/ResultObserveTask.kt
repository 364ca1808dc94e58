/*
 * Asks the fragment's view model for a gold reward tied to its source id, and on each RewardInfo
 * emitted sets result -1 and dismisses the fragment.
 */
package app.ui.dialog

import androidx.lifecycle.Observer
import app.ads.model.RewardInfo
import app.strings.lookup.codes.decoder.StringDecoder

class ResultObserveTask(val fragment: MultiSignFragment) : Runnable {
    override fun run() {
        // requireContext throws if the fragment is detached, and a null return skips observing,
        // leaving the dialog open.
        fragment.viewModelLazy.value.requestGoldReward(
            fragment.requireContext(),
            StringDecoder.decode(byteArrayOf(72), 121),
            fragment.sourceId
        )?.observe(fragment, object : Observer<RewardInfo> {
            override fun onChanged(t: RewardInfo) {
                fragment.setResult(-1)
                fragment.dismissAllowingStateLoss()
            }

        })
    }
}
