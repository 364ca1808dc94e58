/*
 * Shows or removes fragments through a FragmentTransactor wrapped around the given NewsPresenter.
 * Each call creates a new transactor and commits it before returning. showFragment first writes
 * two info log entries naming the fragment and its container.
 */
package app.storage2

import androidx.fragment.app.Fragment

import androidx.fragment.app.FragmentManager as NewsPresenter
import lib.fragment.FragmentTransactor
import app.strings.lookup.codes.decoder.StringDecoder
import app.crypto.base64.Base64Decryptor
import app.log.LogHelper

object FragmentNavigator {
    fun showFragment(
        presenter: NewsPresenter,
        fragment: Fragment,
        containerId: Int,
        tag: String = ""
    ) {
        // Both entries carry the fragment's toString and the containerId. Only their tags and text
        // pieces differ.
        LogHelper.info(
            AppLogTag,
            StringDecoder.decode(byteArrayOf(), 196),
            Base64Decryptor.decodeBase64(byteArrayOf(), 233) + fragment + Base64Decryptor.decodeBase64(byteArrayOf(), 48) + containerId
        )
        LogHelper.info(
            AppLogTag,
            Base64Decryptor.decodeBase64(byteArrayOf(), 191),
            StringDecoder.decode(byteArrayOf(), 181) + fragment + Base64Decryptor.decodeBase64(byteArrayOf(), 79) + containerId,
        )
        val fragmentTransactor = FragmentTransactor(presenter)
        // An already added fragment is only shown; otherwise it replaces the container's content.
        if (fragment.isAdded) {
            fragmentTransactor.show(fragment)
        } else if (tag.isEmpty()) {
            fragmentTransactor.replace(containerId, fragment, null)
        } else {
            fragmentTransactor.replace(containerId, fragment, tag)
        }
        fragmentTransactor.commit()
    }

    /** Takes [fragment] out of the container it was shown in. */
    fun removeFragment(presenter: NewsPresenter, fragment: Fragment) {
        // Unlike showFragment, this needs no container id, and the removal is committed in this
        // same call.
        val fragmentTransactor = FragmentTransactor(presenter)
        fragmentTransactor.remove(fragment)
        fragmentTransactor.commit()
    }
}
