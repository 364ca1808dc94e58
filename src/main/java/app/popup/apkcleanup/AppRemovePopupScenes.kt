/*
 * Offers an APK cleanup popup for a string key. shouldShow asks AppFileStorageResource, on the IO
 * dispatcher, whether there is anything to show. createDelegate builds the Record for the popup's
 * content. scene supplies a Folder of three Filter2 steps: the first calls
 * RunningAppKiller.killBackgroundApps, the second runs CleanApkSuspendLambda on the IO dispatcher,
 * and the third only waits.
 */
package app.popup.apkcleanup

import app.cache.dao.Filter2
import app.cache.dao.Folder
import app.cache.dao.Record
import app.crash.RunningAppKiller
import app.scenes.popup.manager.Popup
import com.xandroidmw.zxctsoptic.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.strings.lookup.codes.decoder.StringDecoder
import support.text.TextDecoder

class AppRemovePopupScenes : Popup(){
    override suspend fun shouldShow(key: Any?): Boolean {
        // Only a non-empty string key can make this popup show
        if (key !is String || key.isEmpty()) {
            return false
        }
        // The storage check runs on the IO dispatcher so file access stays off the caller's
        // thread, and its result is returned as is.
        val hasCleanableApks = withContext(DispatcherProvider.io) {
            AppFileStorageResource(key).shouldShow()
        }
        return hasCleanableApks
    }

    /**
     * Each call builds a new Record with id 7, then sets index to 21 and categoryCountValue to
     * empty inside apply.
     */
    override fun createDelegate(): Record {
        return Record(
            id = 7,
            title = StringDecoder.toByteValue(byteArrayOf(), 99),
            icon = TextDecoder.decode(byteArrayOf(), 9),
            categoryKey = "",
            desc = StringDecoder.toByteValue(byteArrayOf(), 178),
            buttonText = TextDecoder.decode(byteArrayOf(), 163),
            lottieFileName = TextDecoder.decode(byteArrayOf(), 215),
            backgroundColor = StringDecoder.toByteValue(byteArrayOf(), 247),
            slot = TextDecoder.decode(byteArrayOf(), 3)
        ).apply {
            this.index = 21
            this.categoryCountValue = ""
        }
    }


    override fun getIconRes(): Int {
        return R.drawable.r66
    }

    /**
     * Being a getter, every read creates a new Folder and new step lambdas.
     */
    override val scene: Folder

        get() {

            return Folder(
                end = "",
                begin = StringDecoder.toByteValue(byteArrayOf(), 96),

            subIcons = listOf(
                Filter2(
                    text =  StringDecoder.toByteValue(byteArrayOf(), 230),
                    removeItems =  suspend {
                        RunningAppKiller.killBackgroundApps()
                        // Each step waits 700 ms after its work and then reports true; an
                        // exception from the work propagates instead of yielding false.
                        delay(700)
                        return@suspend true
                    }
                ),
                Filter2(
                    text = TextDecoder.decode(byteArrayOf(), 7),
                    removeItems = suspend {
                        // CleanApkSuspendLambda receives this popup instance, and its result is
                        // discarded.
                        withContext(DispatcherProvider.io, CleanApkSuspendLambda(this@AppRemovePopupScenes))

                        delay(700)
                        return@suspend true
                    }
                ),
                Filter2(
                    text = StringDecoder.toByteValue(byteArrayOf(), 118),
                    removeItems = suspend {
                        // This step does no work of its own, only the same 700 ms pause.
                        delay(700)
                        return@suspend true
                    }
                ),
            )
        )


}
}
