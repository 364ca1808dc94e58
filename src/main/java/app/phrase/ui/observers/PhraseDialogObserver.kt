/*
 * Watches an Int counter and asks AdShower to show an ad through the fragment's child fragment
 * manager whenever the counter reaches a nonzero multiple of four.
 */
package app.phrase.ui.observers

import androidx.lifecycle.Observer
import app.ad.dialog.AdShower
import app.strings.lookup.codes.decoder.StringDecoder
import com.mc.cpyr.module_phrase.ui.PhraseFragment

class PhraseDialogObserver(val fragment: PhraseFragment) : Observer<Int> {
    /**
     * Values 4, 8 and 12 trigger the ad, while 0, 3 and 5 do not.
     */
    override fun onChanged(value: Int) {
        // 每累计 4 次展示一次
        if (value != 0 && value % 4 == 0) {
            AdShower.instance
                .showAd(
                    StringDecoder.decode(byteArrayOf(), 139),
                    fragment.childFragmentManager,
                    AppInstallPopupScenes(this)
                )
        }
    }
}
