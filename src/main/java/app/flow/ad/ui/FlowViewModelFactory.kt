/*
 * Supplies FlowViewModel to ViewModelProvider when the requested class is FlowViewModel or one of
 * its supertypes, and throws IllegalArgumentException for any other class.
 */
package app.flow.ad.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.strings.lookup.codes.decoder.StringDecoder

class FlowViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(c: Class<T>): T {
        if (c.isAssignableFrom(FlowViewModel::class.java)) {
            return FlowViewModel() as T
        }
        throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 123))
    }
}
