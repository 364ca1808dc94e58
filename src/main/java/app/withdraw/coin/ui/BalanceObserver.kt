/*
 * Mirrors each balance value into the fragment's content binding. The raw integer goes to the
 * balance text, and a figure derived from it goes to the unit text.
 */
package app.withdraw.coin.ui

import app.common.util.NumberFormatter
import com.mc.cpyr.running.withdraw.view.fragment.WithDrawCoinFragment
import androidx.lifecycle.Observer
import app.strings.lookup.codes.decoder.StringDecoder

class BalanceObserver(private val fragment: WithDrawCoinFragment) : Observer<Int> {

    override fun onChanged(value: Int) {
        val dataBinding = fragment.binding
        dataBinding.contentBinding.balanceText.text = value.toString()
        val coins = value / 1e5f
        // For example, 150 gives 0.0015 here, which passes, so the formatter receives 0.015. A
        // value of 50 (0.0005), zero or a negative value falls back to a fixed string.
        if (coins > 0.001) {
            dataBinding.contentBinding.unitText.text =
                StringBuilder().append(NumberFormatter.format(value / 1e4f, 2)).toString()
        } else {
            dataBinding.contentBinding.unitText.text = StringDecoder.decode(byteArrayOf(), 0x6d)
        }
    }
}
