/*
 * Loads a SleepSessionList from the KEY_LAST_SHOWN cache as an Observable, parsing the stored
 * entry with CacheEntryParser.
 */
package app.step.data

import app.cache3.CacheEntryParser
import app.crypto.base64.Base64Decryptor
import app.sleep.model.SleepSessionList
import app.strings.lookup.codes.decoder.StringDecoder
import io.reactivex.rxjava3.core.Observable
import app.core.base.common.storage.kv.DataBinderMapper

class StepDataSource {

    companion object {
        init {
            Base64Decryptor.decodeBase64(
                byteArrayOf(),
                20,
            )
        }
    }

    fun loadSteps(
    ): Observable<SleepSessionList> {
        // The key is decoded on each call, then used both for the lookup and by the parser.
        val key = StringDecoder.decode(
            byteArrayOf(),
            147,
        )
        val dataSource = DataBinderMapper.KEY_LAST_SHOWN.cache().key(key)
        // The second map casts the parsed value; a value of any other type throws
        // ClassCastException, which RxJava delivers to the subscriber's error path.
        return dataSource.map(CacheEntryParser<SleepSessionList, Any>(key, SleepSessionList::class.java)).map { it as SleepSessionList }
    }
}
