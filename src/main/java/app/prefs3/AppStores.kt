/*
 * Holds process-wide, lazily created singletons: one Gson instance and a private SharedPreferences
 * file whose name comes from decrypting Strings.key.
 */
package app.prefs3

import android.content.Context
import android.content.SharedPreferences
import app.Strings
import com.dn.dg.SafeSDK
import com.google.gson.Gson
import app.security.strings.codec.impl.StringCipher

internal object AppStores {

    internal val gson: Lazy<Gson> = lazy {
        Gson()
    }

    internal val prefs: Lazy<SharedPreferences> = lazy {
        // Built on first access, so SafeSDK.context must be set by then.
        SafeSDK.context.getSharedPreferences((Strings.key as StringCipher).decrypt(byteArrayOf()), Context.MODE_PRIVATE)
    }
}
