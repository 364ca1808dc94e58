package ad.manager.core

import app.ad.model.AdId
import app.ad.model.config.AdConfig
import app.ad.model.config.AdItemList
import app.ad.model.config.AdTypeKey
import app.ad.model.AdResult
import app.auth.result.ApiResult
import app.auth.result.Consumer as EventListener
import app.auth.result.Filter2
import base.util.ext.delegate.lazyValue
import androidx.lifecycle.MutableLiveData

class QueryBuilder private constructor() {

    var strict:Boolean = false
    var frozen:Boolean = false

    val roots:MutableLiveData<ApiResult<AdItemList>> = MutableLiveData<ApiResult<AdItemList>>()
    val leaves:MutableLiveData<ApiResult<AdId>> = MutableLiveData<ApiResult<AdId>>()

    val names:List<String> = mutableListOf()
    val tags:MutableList<String> = mutableListOf()
    val aliases:MutableList<String> = mutableListOf()
    val limits:MutableMap<String,Long> = mutableMapOf()

    var conditions:MutableList<EventListener<AdResult<AdConfig>>> = mutableListOf()
    var filters:MutableList<Filter2<AdTypeKey,Boolean>> = mutableListOf()

    fun putLimit(key:String,value:Long) = this.apply { limits.put(key,value) }

    /** 添加标签 */
    fun addTag(tag:String):QueryBuilder = this.apply { tags.add(tag) }

    /** 添加过滤器 */
    fun addFilter(filter:Filter2<AdTypeKey,Boolean>):QueryBuilder = this.apply { filters.add(filter) }

    /**
     * 根据 name 查找
     * @param name : 广告位 name
     * @return 查找到的 [AdTypeKey],root 为空或未找到时为 null
     */
    fun findEntry(name:String): AdTypeKey? {
        return root?.find(name, 0)
    }

    val root get() = roots.value?.data

    /** The loaded position list (what [roots] holds), as the provider of the load queue sees it. */
    val current get() = root

    /** The loaded position list, as the H5 host (TallaRaActivity) asks for it. */
    fun getAdItemList() = root

    /** The result of the position-list fetch. */
    val configResult get() = roots

    /** Whether preloading is on. */
    val enabled get() = frozen

    // What the preload takes: positions by name, by type (tags) and by source (aliases).
    val placements get() = names
    val types get() = tags
    val sources get() = aliases


    companion object {

        @get:JvmName("instanceValue")
        val instance:QueryBuilder by lazyValue<QueryBuilder>{ QueryBuilder() }

        fun getInstance(): QueryBuilder = instance

        fun get(): QueryBuilder = instance

        fun getProvider(): QueryBuilder = instance
    }
}
