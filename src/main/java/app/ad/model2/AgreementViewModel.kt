/*
 * Wraps agreement text in clickable spans. buildLinkedText copies the text and passes each of two
 * decoded target strings, with its LinkAction, to addLinkSpan, which puts a LinkSpan over the
 * first case-sensitive match.
 */
package app.ad.model2

import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import androidx.lifecycle.MutableLiveData
import app.base.viewmodel.BaseViewModel
import app.crypto.base64.Base64Decryptor

class AgreementViewModel : BaseViewModel() {
    val userAgreementLink = MutableLiveData<CharSequence>()
    val privacyPolicyLink = MutableLiveData<CharSequence>()

    /**
     * Returns a new builder and leaves the input unchanged. A target missing from the text simply
     * stays unlinked, with no error.
     */
    fun buildLinkedText(text: CharSequence): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        builder.addLinkSpan(Base64Decryptor.decodeBase64(byteArrayOf(), 8), LinkAction.userAgreementAction)
        builder.addLinkSpan(Base64Decryptor.decodeBase64(byteArrayOf(), 85), LinkAction.privacyPolicyAction)
        return builder
    }

    // Turns the first occurrence of [target] into a clickable link that runs [action]
    fun SpannableStringBuilder.addLinkSpan(target: String, action: () -> Unit) {
        val indexOf = this.indexOf(target, 0, false)
        if (indexOf == -1) return
        this.setSpan(LinkSpan(action), indexOf, indexOf + target.length, SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
