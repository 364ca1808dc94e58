/*
 * Holds popup state for the view as LiveData. On construction it subscribes to a cached
 * PopupSettings entry, which ParamsConsumer or LoadErrorConsumer then applies. It also fills
 * messages with 26 randomly built strings and hands the list to items after each one is added.
 */
package app.mirorio.award

import app.base.viewmodel.BaseViewModel
import app.cache3.CacheEntryParser
import app.crypto.base64.Base64Decryptor
import app.settings.PopupSettings
import app.toolkit.core.lib.cache.data.client.CacheClient
import app.log.ErrorTracker
import com.mc.cpyr.lib_common.dialog.GameAwardType
import androidx.lifecycle.MutableLiveData
import app.strings.lookup.codes.decoder.StringDecoder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class PopupViewModel : BaseViewModel() {
    /**
     * Set when ParamsConsumer runs, so reading it earlier, for example through getParams, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var params: PopupSettings
    /**
     * Starts at 30 and is replaced by the settings' delaySeconds once they arrive.
     */
    var intervalSeconds = 30

    /**
     * The same list instance is handed to items after each addition.
     */
    val messages = ArrayList<String>()

    val isLoading = MutableLiveData<Boolean>()
    val statusText = MutableLiveData<String>()
    val items = MutableLiveData<ArrayList<String>>()
    val awardType = MutableLiveData<GameAwardType?>()

    companion object {
        init {
            Base64Decryptor.decrypt(byteArrayOf(), 171)
        }

        @JvmStatic
        fun createLogger(viewModel: PopupViewModel): ErrorTracker.Logger {
            return ErrorTracker.tag(PopupViewModel::class.java.simpleName)
        }

        @JvmStatic
        fun getParams(viewModel: PopupViewModel): PopupSettings = viewModel.params
    }

    val enabled = MutableLiveData<Boolean?>()

    val opacity = MutableLiveData<Float>()

    val scaleX = MutableLiveData<Float?>()

    val scaleY = MutableLiveData<Float?>()

    val awardSource by lazy { AwardRepository() }

    var pageIndex = 0

    init {
        // Creates the repository before the settings are requested.
        awardSource
        val key = StringDecoder.decode(byteArrayOf(), 226)
        // The entry is parsed on the IO scheduler, and both consumers run on the main thread,
        // where they update the LiveData fields.
        addDisposable(
            CacheClient.getInstance().observe(key)
                .map(CacheEntryParser<PopupSettings, Any>(key, PopupSettings::class.java)).map { it as PopupSettings }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ParamsConsumer(this),
                    LoadErrorConsumer(this)
                )
        )

        // This is an inclusive range 0..9, and random() draws one digit from it uniformly.
        val randomSource = IntRange(0, 9)
        for (i in 0 until 26) {
            var rndPosition = randomSource.random()
            // The first drawn digit is never 0, 1, 2 or 4.
            if (rndPosition == 0 || rndPosition == 1 || rndPosition == 2 || rndPosition == 4) {
                // Remapping four of the ten values to 3 gives the first digit 3 with probability
                // 5/10, while 5 to 9 each keep 1/10.
                rndPosition = 3
            }
            // Each entry is built from decoded text, two digits, more decoded text, four digits,
            // decoded text again, and a value from awardSource.randomLetters.
            val member =
                (Base64Decryptor.decrypt(byteArrayOf(), 127)
                        + Base64Decryptor.decrypt(byteArrayOf(), 158)
                        + rndPosition + randomSource.random()
                        + StringDecoder.decode(byteArrayOf(), 216)
                        + randomSource.random()
                        + randomSource.random()
                        + randomSource.random()
                        + randomSource.random()
                        + Base64Decryptor.decrypt(byteArrayOf(), 4)
                        + awardSource.randomLetters.value())
            messages.add(member)
            items.update(messages)
        }
    }

    fun resetProgress(type: GameAwardType) {
        opacity.update(0f)
    }
}
