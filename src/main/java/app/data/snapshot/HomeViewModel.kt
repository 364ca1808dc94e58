package app.data.snapshot

import app.ui.base.binding.StateViewModel
import androidx.lifecycle.MutableLiveData
import oO0O0O0.oo00OOOO.o000OOO

class HomeViewModel : StateViewModel() {
    val tag = o000OOO.oOooo0O(byteArrayOf(), 253)
    var redPacks = MutableLiveData<Measurement>()

}
