/*
 * Keeps a view model's clicked flag in step with whether its read state is the click state.
 */
package app.message.model

import com.mc.cpyr.rgp.model.data.MsgReadState
import support.observable.PropertySource

class ReadStateListener(val fragment: MessageViewModel) : PropertySource.Callback() {

    /**
     * Any property change recomputes clicked, whatever the property id, so it always matches
     * readState.
     */
    override fun onItemChanged(sender: PropertySource, propertyId: Int) {
        fragment.clicked.set(fragment.readState.get() == MsgReadState.CLICK.state)
    }
}
