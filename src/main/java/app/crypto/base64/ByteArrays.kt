package app.crypto.base64

/** Same as Base64Decryptor.decodeBase64(this, key). */
fun ByteArray.decodeBase64(key: Int): String = Base64Decryptor.decodeBase64(this, key)
