/*
 * Forwards a debug on/off request to the DebugManager listener, then flips DebugSwitch to match.
 */
package app.debug

import app.devtools.toggle.api.provider.DebugToggleProvider
import app.devtools.toggle.api.switcher.impl.DebugSwitch
import app.module.core.runtime.debug.manager.DebugManager
import com.common.text.codec.bytes.ByteDecoder

class DebugToggle : DebugToggleProvider {
    
    override fun setEnabled(enabled: Boolean) {
        // The listener hears of the change before DebugSwitch flips; with no listener set, only
        // the switch changes.
        DebugManager.getInstance().listener?.onToggle(enabled)
        if (enabled) {
            DebugSwitch.enable()
        } else {
            DebugSwitch.disable()
        }
    }
    
    companion object {
        init {
            // The decoded value is not used.
            ByteDecoder.decode(byteArrayOf(), 108)
        }
    }
}
