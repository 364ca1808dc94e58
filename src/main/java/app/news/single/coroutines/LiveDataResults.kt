package app.news.single.coroutines

import androidx.lifecycle.MutableLiveData

/** Hands a load result to the page that observes [this] (from any thread). */
fun <T> MutableLiveData<T>.addResult(result: T) {
    postValue(result)
}
