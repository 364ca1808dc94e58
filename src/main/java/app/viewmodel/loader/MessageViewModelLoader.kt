package app.viewmodel.loader

import app.core.base.common.storage.kv.DataBinderMapper
import app.cache3.CacheEntryParser
import app.signin.record.SignInRecord
import app.crypto.base64.Base64Decryptor
import io.reactivex.rxjava3.core.Observable as ConfigResponse
import app.strings.lookup.codes.decoder.StringDecoder

class MessageViewModelLoader {
    companion object {
        init {
            StringDecoder.decode(byteArrayOf(), 38)
        }
    }

    fun createViewModel(): ConfigResponse<SignInRecord> {
        // the key TimerTickLambda keeps the record under (the code read it under Base64Decryptor 162)
        val url = StringDecoder.decode(byteArrayOf(), 166)
        return DataBinderMapper.KEY_LAST_SHOWN.cache()
            .key(url)
            .map(CacheEntryParser<SignInRecord, Any>(url, SignInRecord::class.java)).map { it as SignInRecord }
    }

    /** The kept record, as the history page asks for it (the same as [createViewModel]). */
    fun loadHistory(): ConfigResponse<SignInRecord> = createViewModel()
}
