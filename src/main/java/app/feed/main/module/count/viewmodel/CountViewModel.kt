/*
 * Exposes a step count from a StepProvider that is found lazily, a count taken from the current
 * user, and a key pair built from a fixed prefix.
 */
package app.feed.main.module.count.viewmodel

import app.base.viewmodel.BaseViewModel
import app.config2.GoldBalanceHelper
import app.crypto.base64.Base64Decryptor
import app.deeplink.DeepLinkNavigator
import app.model.flags.KeyValuePair
import Oooo.Oooooo0.o0oo0000.oOOo0Oo.o0oo0000.step.StepProvider
import com.alibaba.android.arouter.launcher.ARouter

class CountViewModel : BaseViewModel() {

    /**
     * This is resolved on first access only, and a null result also stays cached for later calls.
     */
    val cacheState: Lazy<StepProvider?> = lazy {
        // the path is a hidden string (names no route here); the provider is found by its type too
        (DeepLinkNavigator.resolve(Base64Decryptor.decodeBase64(byteArrayOf(), 67)) as StepProvider?)
            ?: ARouter.getInstance().navigation(StepProvider::class.java)
    }

    fun getPageCount(): Int? {
        // Returns null if no provider was found or its live data holds no value yet.
        return (cacheState.value?.stepCountLiveData?.value as Int?)
    }

    /**
     * Returns null when there is no current user.
     */
    fun fetchPageCount(): Int? {
        return (GoldBalanceHelper.currentUser
            ?.evtaTra)
    }


    fun createKey() : KeyValuePair
    {
        val fd = KeyValuePair.fromPrefix;
        // Each call builds a new pair from the shared fromPrefix and a decoded value.
        return KeyValuePair(fd, Base64Decryptor.decodeBase64(
            byteArrayOf(),
            195
        ));
    }
}
