/*
 * Defines a popup that shows the onboarding fragment and builds a delegate record from decoded
 * title, tag, description, status and prompt text. The prompt's appended part is drawn in a
 * decoded color. The wrapped callback reports false to the caller whatever the fragment returns.
 * The popup always reports itself available and uses a fixed drawable icon.
 */
package app.popup.apkcleanup

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.Fragment
import app.auth.result.Callback
import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import app.cache.dao.Record
import app.scenes.main.ui.page.dialog.popup.onboarding.OnboardingFragment as PopupScenesPreFragment
import app.scenes.popup.manager.Popup
import com.xandroidmw.zxctsoptic.R
import app.strings.lookup.codes.decoder.StringDecoder

class UselessApkPopup : Popup() {
    override fun findFragment(callback: Callback<Fragment, Boolean>): Fragment {
        return PopupScenesPreFragment.newInstance(PopupDismissCallback(callback))
    }

    class PopupDismissCallback(private val callback: Callback<Fragment, Boolean>) :
        Callback<Fragment, Boolean> {
        /**
         * Passes the fragment on but always replaces b with false, so the caller never receives
         * true.
         */
        override fun onResult(s: Fragment, b: Boolean) {
            callback.onResult(s, false)
        }
    }

    override fun createDelegate(): Record {
        val title = StringDecoder.decode(ByteArray(0), 230)
        val tag = StringDecoder.decode(ByteArray(0), 164)
        val desc = Base64Decryptor.decodeBase64(ByteArray(0), 0)
        val stat = Base64Decryptor.decodeBase64(ByteArray(0), 174)
        val prompt = Base64Decryptor.decodeBase64(ByteArray(0), 109)
        val def = StringDecoder.decode(ByteArray(0), 76)
        val spannable = SpannableString(BuilderStringDecoder.concat(prompt, def))
        val emptyDel = Base64Decryptor.decodeBase64(ByteArray(0), 16)
        // The span starts at prompt.length, so it assumes def directly follows prompt in the
        // joined text; a 10-character prompt with a 4-character def colors indices 10 to 13.
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor(emptyDel)),
            prompt.length, prompt.length + def.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The index is assigned inside also, so the returned record already carries 26.
        return Record(2, title, tag, "", desc, stat, spannable, "", "").also { it.index = 26 }
    }

    override fun isAvailable(activity: Any?): Boolean {
        return true
    }

    override fun getIconRes(): Int {
        return R.drawable.e8_
    }
}
