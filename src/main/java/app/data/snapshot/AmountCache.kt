/*
 * Holds one app-wide float LiveData that any code can observe or replace.
 */
package app.data.snapshot

import androidx.lifecycle.MutableLiveData

object AmountCache{
      var amounts= MutableLiveData<Float>()
}
