package app.console.fragment

import androidx.lifecycle.MutableLiveData
import core.lifecycle.ViewModel

class FlagHolder : ViewModel() {

    val enabledState = MutableLiveData<Boolean>()
}
