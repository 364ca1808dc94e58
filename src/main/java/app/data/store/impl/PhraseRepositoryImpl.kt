/*
 * Serves phrase queries by choosing one DAO method per integer context code. Every query goes
 * through getDao, so the database DAO is first fetched on the first query and then reused. Both
 * getPhrases and findPhrases use the same mapping of codes 1, 2 and 3 to their own query, with
 * every other value going to a fourth query.
 */
package app.data.store.impl

import app.crypto.base64.Base64Decryptor
import app.core.source.RecordSource
import app.core.model.DataRecord
import app.data.store.PhraseRepository
import com.mc.cpyr.module_phrase.db.PhraseDatabase

/**
 词句语料仓储实现
 委托给 Room DAO 执行数据库查询
 */
class PhraseRepositoryImpl : PhraseRepository {

    // db单例懒加载
    @JvmField
    val db = lazy {
        // Evaluated once, on the first read of db.value, so later calls share the same DAO
        // instance.
        PhraseDatabase.instance.phraseDao()
    }

    // 通过懒加载取得DAO
    fun getDao(): RecordSource = db.value

    // 按场景类型取词句
    override fun getPhrases(context: Int, keyword: String, chainId: Int, threshold: Float): List<String> {
        val dao = getDao()
        // Codes 1, 2 and 3 each pick their own list query. Zero, negative or any other code falls
        // through to listTitles; for example, context 7 lists titles for the given keyword and
        // chainId.
        return when (context) {
            1 -> dao.listNames(keyword, chainId)
            2 -> dao.listUris(keyword, chainId)
            3 -> dao.listPaths(keyword, chainId)
            else -> dao.listTitles(keyword, chainId)
        }
    }

    // 判断数据库是否可用
    override suspend fun isAvailable(db: String?, version: String): Boolean = true

    // 根据场景类型获取词句记录
    override fun findPhrases(context: Int, context2: String, key: String, threshold: Float): DataRecord? {
        val dao = getDao()
        // Uses the same code mapping as getPhrases, but resolves a single record from context2 and
        // key.
        return when (context) {
            1 -> dao.resolveGenre(context2, key)
            2 -> dao.resolveTrack(context2, key)
            3 -> dao.resolveArtist(context2, key)
            else -> dao.resolveAlbum(context2, key)
        }
    }

    // 获取兜底结果
    override fun getFallback(): DataRecord? {
        return getDao().resolveDefault()
    }

    companion object {
        // 类加载时调用解码，结果未使用
        init {
            Base64Decryptor.decodeBase64(byteArrayOf(), 27)
        }
    }
}
