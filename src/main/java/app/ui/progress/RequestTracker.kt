package app.ui.progress

import androidx.lifecycle.MutableLiveData
import app.ui.toast.showToast

/** Whether a request of the chat pages (an ad, an award) is under way; a failure is told to the user. */
object RequestTracker {
    val running = MutableLiveData(false)

    fun onStart() = running.postValue(true)

    fun onFinish() = running.postValue(false)

    fun onFailure(message: String) {
        running.postValue(false)
        showToast(message)
    }
}
