package app.data.store

import app.core.model.DataRecord

/**
 词句语料仓储接口
 封装词句数据库的查询操作
 */
interface PhraseRepository {

    // 根据关键词和场景类型获取候选词句
    fun getPhrases(context: Int, keyword: String, chainId: Int, threshold: Float): List<String>

    // 根据场景类型获取词句记录
    fun findPhrases(context: Int, context2: String, key: String, threshold: Float): DataRecord?

    // 获取兜底结果
    fun getFallback(): DataRecord?

    // 判断数据库是否可用
    suspend fun isAvailable(db: String?, version: String): Boolean
}
