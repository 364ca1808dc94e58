package app.chat.home

import androidx.lifecycle.MutableLiveData

/** Keeps [value] as the amount the pages show. */
fun MutableLiveData<Float>.record(value: Float) = postValue(value)
