package app.viewmodel.loader

import app.base.core.common.network.client.ApiClient
import app.cache3.CacheEntryParser
import app.signin.record.SignInRecord
import app.crypto.base64.Base64Decryptor
import lib.net.http.response.ConfigResponse
import app.strings.lookup.codes.decoder.StringDecoder

class MessageViewModelLoader {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 38)
        }
    }

    fun createViewModel(): ConfigResponse<SignInRecord> {
        val url = Base64Decryptor.decrypt(byteArrayOf(), 162)
        return ApiClient.shared.newCall()
            .get(url)
            .parseWith(CacheEntryParser(url, SignInRecord::class.java))
    }
}
