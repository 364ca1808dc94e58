/*
 * Fetches a resource by key through the provider's lazily created client and returns the body
 * text. A null body or any exception gives an empty string.
 */
package app.news.baidu

import kotlinx.coroutines.CoroutineScope

/**
 * TT 配置获取逻辑
 */
class TtConfigLambda(
    val contextProvider: NewsConfigImpl,
    val keyResId: String
) : suspend (CoroutineScope) -> String {

    override suspend fun invoke(scope: CoroutineScope): String {
        return try {
            val responseBody = contextProvider.contextProvider.value.fetchResource(keyResId)

            responseBody.await()?.string() ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
