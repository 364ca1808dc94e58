package app.data.snapshot

import app.ui.base.binding.StateViewModel
import oO0O0O0.o000OOO.oOOOoOO0
import oO0O0O0.oo00OOOO.o000OOO

class HomeViewModel : StateViewModel() {
    val tag = o000OOO.oOooo0O(byteArrayOf(), 253)
    var redPacks = oOOOoOO0<Measurement>()

}
