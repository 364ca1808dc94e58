package app.news.data

import app.crypto.base64.Base64Decryptor

class NewsDataBootstrap {

    companion object {
        // decoded when the class loads; result is not used
        init {
            Base64Decryptor.decrypt(byteArrayOf(), 133)
        }
    }
}
