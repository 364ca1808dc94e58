package app.popup.apkcleanup

import androidx.fragment.app.Fragment
import app.auth.result.Callback
import app.cache.dao.Filter
import app.cache.dao.Folder
import app.cache.dao.ItemMeta
import app.crash.RunningAppKiller
import app.crypto.base64.Base64Decryptor
import app.finger.fragment.FingerFragment
import app.scenes.popup.manager.Popup
import app.strings.lookup.codes.decoder.StringDecoder
import com.xandroidmw.zxctsoptic.R
import kotlinx.coroutines.delay

class BatteryLevelPopupScenes: Popup() {

    // Updated from the third value reported by the fragment callback
    var type = 1
        private set

    override fun getScene(): Folder {
        return Folder(StringDecoder.decode(byteArrayOf(), 250), "", mutableListOf<Filter>().apply {
            if (type == 2) {
                addAll(getTaskItems())
            } else {
                addAll(getTaskItems())
            }

        })
    }

    override fun findFragment(callback: Callback<Fragment, Boolean>): Fragment {
        return FingerFragment.newInstance { fragment, internalScene, type ->
            this.type = type
            callback.callback(fragment, internalScene)
        }
    }

    fun getTaskItems(): MutableList<Filter> {
        return mutableListOf<Filter>().apply {
            add(Filter(StringDecoder.decode(byteArrayOf(), 255)) {
                RunningAppKiller.killBackgroundApps()
                delay(700)
                true
            })
            add(Filter(Base64Decryptor.decrypt(byteArrayOf(), 40)) {
                delay(700)
                true
            })
        }
    }
    override fun createDelegate(): ItemMeta {
        return ItemMeta(5, Base64Decryptor.decrypt(byteArrayOf(), 127), StringDecoder.decode(byteArrayOf(), 151), "", Base64Decryptor.decrypt(byteArrayOf(), 77), Base64Decryptor.decrypt(byteArrayOf(), 36), StringDecoder.decode(byteArrayOf(), 33), Base64Decryptor.decrypt(byteArrayOf(), 253), Base64Decryptor.decrypt(byteArrayOf(), 90)).apply {
            index = 17
            setText("")
        }
    }

    override fun getIconRes(): Int {
        return R.drawable.rlz
    }
}
