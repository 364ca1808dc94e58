package app.sdk.config

import android.content.Context
import app.crypto.base64.Base64Decryptor

class ContextInfo @JvmOverloads constructor(
    context: Context,
    defaultValue: String = ""
) : ResourceStringCallable(
    context,
    Base64Decryptor.decodeBase64(byteArrayOf(), 154),
    defaultValue
)
