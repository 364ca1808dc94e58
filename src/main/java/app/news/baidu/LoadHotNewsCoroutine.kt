/*
 * Fetches a list of media items for a category by checking the active session step by step. No
 * session, no app id holder, or a null or empty id each produce an ApiResult with code 1 and a
 * decoded message. A usable id goes to loadAd on the aliased loader class, together with its
 * default slot and the fixed value 15.
 */
package app.news.baidu

import app.auth.fragment.SessionConfig
import app.auth.fragment.model.MediaItem
import app.news.baidu.HotBaiduImpl as CpuAdLoader
import app.auth.result.ApiResult
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder

internal class LoadHotNewsCoroutine(
    val source: CpuAdLoader,
    val limit: Int,
    val category: String
) {
    suspend fun invokeSuspend(): ApiResult<List<MediaItem>> {
        val session = SessionConfig.getInstance().getActiveSession()
        var loadResult: ApiResult<List<MediaItem>>? = null
        if (session == null) {
            loadResult = ApiResult(
                1,
                StringDecoder.decode(byteArrayOf(), 46)
            )
        } else {
            val appId = session.appId
            if (appId == null) {
                loadResult = ApiResult(
                    1,
                    StringDecoder.decode(byteArrayOf(), 112)
                )
            } else {
                val id = appId.appId
                if (id.isNullOrEmpty()) {
                    loadResult = ApiResult(
                        1,
                        Base64Decryptor.decodeBase64(byteArrayOf(), 42)
                    )
                } else {
                    // A null from loadAd falls through to the fallback at the return, so this
                    // method never returns null.
                    loadResult = CpuAdLoader.loadAd(source, limit, id, CpuAdLoader.defaultSlot, 15, category)
                }
            }
        }
        return loadResult
            ?: ApiResult(
                1,
                Base64Decryptor.decodeBase64(byteArrayOf(), 154)
            )
    }
}
