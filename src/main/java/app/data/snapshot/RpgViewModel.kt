/*
 * Calls RpgRepository.initialize() each time an instance of this view model is constructed.
 */
package app.data.snapshot

import app.ui.base.binding.StateViewModel
import app.rpg.repository.RpgRepository

class RpgViewModel: StateViewModel() {

    init {
        RpgRepository.initialize()
    }

}
