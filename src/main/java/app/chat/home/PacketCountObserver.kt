/*
 * Updates the red packet detail screen each time the observed value changes. It writes the packet
 * count and label into the fragment's binding.
 */
package app.chat.home

import app.strings.lookup.codes.decoder.StringDecoder
import com.mc.cpyr.chat.ui.RedPackDetailFragment
import net.model.packet.PacketSummary
import support.observe.ValueObserver
import support.text.TextDecoder

class PacketCountObserver<T>(
    val fragment: RedPackDetailFragment
) : ValueObserver<T> {
    override fun onChanged(t: T) {
        // A null value renders the count as the text null inside the template and clears the label
        // to null.
        val packet = t as PacketSummary?
        RedPackDetailFragment.getBinding(fragment).recordCountText.text =
            "${TextDecoder.decode(byteArrayOf(), 129)}${packet?.count}${StringDecoder.decode(byteArrayOf(), 32)}"
        RedPackDetailFragment.getBinding(fragment).labelText.text = packet?.label
    }
}
