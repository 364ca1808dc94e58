/*
 * Logs the fragment and its container id twice through android.util.Log, then shows or adds the
 * fragment through a NewsTransaction built on the given NewsPresenter. The transaction is
 * committed at the end.
 */
package app.crash

import androidx.fragment.app.Fragment
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder
import lib.ui.news.NewsPresenter
import lib.ui.news.NewsTransaction

internal object FragmentLogger {
    init {
        // Decoded at class load; the result is not used
        StringDecoder.decode(byteArrayOf(), 88)
    }

    fun commitFragment(fragmentManager: NewsPresenter, fragment: Fragment, containerViewId: Int, tag: String) {
        android.util.Log.i(
            StringDecoder.decode(byteArrayOf(), 173),
            Base64Decryptor.decodeBase64(byteArrayOf(), 73) + fragment +
                    StringDecoder.decode(byteArrayOf(), 60) + containerViewId
        )
        android.util.Log.i(
            StringDecoder.decode(byteArrayOf(), 0),
            StringDecoder.decode(byteArrayOf(), 254) + fragment +
                    Base64Decryptor.decodeBase64(byteArrayOf(), 159) + containerViewId
        )

        val transaction = NewsTransaction(fragmentManager)
        // A fragment that is already added is only shown, and its tag is ignored. Otherwise an
        // empty tag is passed as null. For example, tag "" with container 7 calls addFragment(7,
        // fragment, null).
        if (fragment.isAdded) {
            transaction.showFragment(fragment)
        } else if (tag.isEmpty()) {
            transaction.addFragment(containerViewId, fragment, null)
        } else {
            transaction.addFragment(containerViewId, fragment, tag)
        }

        transaction.commit()
    }
}
