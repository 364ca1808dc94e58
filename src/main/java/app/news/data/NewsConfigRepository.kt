/*
 * Resolves the config string for a cursor, preferring locally stored history and falling back to a
 * remote load. Any non-empty remote result is then saved under that cursor. All three steps run on
 * Dispatchers.IO against one lazily obtained NewsCacheDir.
 */
package app.news.data

import app.crypto.base64.Base64Decryptor
import app.news.baidu.NewsCacheDir
import app.news.baidu.ReadHistoryCoroutine
import app.news.baidu.TtConfigLambda
import app.news.baidu.writeHistory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewsConfigRepository {

    val viewModelLazy: Lazy<NewsCacheDir> = lazy { NewsCacheDir.instanceLazy.value }

    /**
     * Null or empty history counts as a miss. An empty or null remote result is returned but not
     * saved, so the next call goes to remote again.
     */
    suspend fun getTTConfig(cursor: String): String? {
        // step 1: check local history first
        return loadFromHistory(cursor).takeIf { !it.isNullOrEmpty() }
            ?: run {
                // step 2: fall back to remote
                val remote = loadFromRemote(cursor)
                // step 3: cache the result if valid
                remote?.takeIf { it.isNotEmpty() }?.let { saveToHistory(it, cursor) }
                remote
            }
    }

    private suspend fun loadFromHistory(cursor: String): String? =
        withContext(Dispatchers.IO) {
            ReadHistoryCoroutine(viewModel, cursor).read()
        }

    private suspend fun loadFromRemote(cursor: String): String? =
        withContext(Dispatchers.IO) {
            TtConfigLambda(viewModel, cursor).invoke(this)
        }

    private suspend fun saveToHistory(data: String, cursor: String): Unit =
        withContext(Dispatchers.IO) {
            viewModel.writeHistory(cursor, data)
        }

    /**
     * Every helper reaches the cache through this getter, so the instance is created on first use.
     */
    private val viewModel: NewsCacheDir get() = viewModelLazy.value

    companion object {
        // decoded when the class loads; result is not used
        init {
            Base64Decryptor.decrypt(byteArrayOf(), 75)
        }
    }
}
