/*
 * Hands the consumed value to the suspended loadAd call, and because the continuation type is
 * nullable, a null result resumes it with null.
 */
package app.news.baidu

import app.auth.fragment.model.MediaItem
import app.auth.result.ApiResult
import app.auth.result.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 新闻列表回调
 */
class NewsResultCallback<T>(
    val continuation: Continuation<ApiResult<List<MediaItem>>?>
) : Consumer<T> {

    override fun accept(result: T) {
        @Suppress("UNCHECKED_CAST")
        continuation.resume(result as ApiResult<List<MediaItem>>?)
    }
}
