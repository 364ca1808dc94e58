/*
 * Holds one observable Boolean LiveData in a ViewModel, initially without a value.
 */
package app.console.fragment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class FlagHolder : ViewModel() {

    val enabledState = MutableLiveData<Boolean>()
}
