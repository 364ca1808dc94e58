/*
 * View model that reads one cached JSON entry on creation and exposes the parsed FeedResponse as
 * LiveData.
 */
package app.step.callback

import app.base.viewmodel.BaseViewModel
import app.crypto.base64.Base64Decryptor
import app.ui.base.AppComponentHolder
import app.core.base.common.storage.kv.DataBinderMapper
import Oooo.Oooooo0.o0oo0000.oOOo0Oo.o0oo0000.step.FeedResponse
import com.google.gson.Gson
import androidx.lifecycle.MutableLiveData
import lib.common.util.coroutine.CoroutineBuilders
import io.reactivex.rxjava3.schedulers.Schedulers

class StepDataLoader: BaseViewModel() {

    var resultSubject = MutableLiveData<FeedResponse>()
    /**
     * Fetched from the app component only on first use, which happens when JsonResultConsumer
     * parses a result.
     */
    val gson: Gson by CoroutineBuilders.lazyThreadSafetyNone {
        AppComponentHolder.baseAppComponent.getGson()
    }

    /**
     * Both properties above are initialized before this block subscribes, so a result can always
     * be stored. The read runs on the io scheduler, and failures go to IgnoreErrorConsumer, so
     * resultSubject is simply never set.
     */
    init {
        DataBinderMapper.KEY_LAST_SHOWN.cache()
            .key(Base64Decryptor.decodeBase64(byteArrayOf(), 113))
            .subscribeOn(Schedulers.io())
            .subscribe(
                JsonResultConsumer(this),
                IgnoreErrorConsumer.instance
            )
    }

}
