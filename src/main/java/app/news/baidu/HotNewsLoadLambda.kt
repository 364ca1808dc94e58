/*
 * Suspend function object that resolves the active session's app ID and loads hot news with the
 * default slot and list scene 19. When the session or app ID is missing, or loadAd returns null,
 * it returns an ApiResult with code 1 rather than throwing.
 */
package app.news.baidu

import app.auth.fragment.SessionConfig
import app.auth.fragment.model.MediaItem
import app.auth.result.ApiResult
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder
import kotlinx.coroutines.CoroutineScope

/**
 * 热门新闻加载逻辑
 */
class HotNewsLoadLambda(
    val insetHandler: HotBaiduImpl
) : suspend (CoroutineScope) -> ApiResult<List<MediaItem>> {

    override suspend fun invoke(scope: CoroutineScope): ApiResult<List<MediaItem>> {
        // 1. 获取全局 Session
        val session = SessionConfig.getInstance().getActiveSession()
            ?: return ApiResult(code = 1, message = StringDecoder.decode(byteArrayOf(), 218))

        // 2. 获取 AppID
        val appIdHolder = session.appId
            ?: return ApiResult(code = 1, message = StringDecoder.decode(byteArrayOf(), 12))
        val appId = appIdHolder.appId

        // Rejects both a null and an empty app ID, after the holder itself was checked above.
        if (appId.isNullOrEmpty()) {
            return ApiResult(code = 1, message = StringDecoder.decode(byteArrayOf(), 176))
        }

        // 3. 调用加载
        return HotBaiduImpl.loadAd(insetHandler, 1, appId, HotBaiduImpl.defaultSlot, 19, null)
            ?: ApiResult(code = 1, message = Base64Decryptor.decrypt(byteArrayOf(), 147))
    }
}
