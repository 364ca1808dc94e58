/*
 * Opens a fixed router destination from the given context, passing the URL as a string extra under
 * a fixed name.
 */
package app.cache.livedata

import android.content.Context
import app.router.core.facade.launcher.Router
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder

object RouteNavigator {

    @JvmStatic
    fun navigateTo(context: Context, url: String) {
        Router.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), 63))
            .withString(
                Base64Decryptor.decrypt(byteArrayOf(), 149),
                url
            )
            .navigation(context)
    }
}
