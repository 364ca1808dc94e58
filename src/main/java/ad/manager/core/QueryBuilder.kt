package ad.manager.core

import app.ad.model.AdId
import app.ad.sdk.manager.core.model.AdModel
import app.ad.model.AdResult
import app.ad.sdk.result.ApiResult
import app.auth.result.Consumer as EventListener
import app.auth.result.Filter2
import base.util.ext.delegate.lazyValue
import androidx.lifecycle.MutableLiveData

class QueryBuilder private constructor() {

    var strict:Boolean = false
    var frozen:Boolean = false

    val roots:MutableLiveData<ApiResult<AdModel.AdItemList>> = MutableLiveData<ApiResult<AdModel.AdItemList>>()
    val leaves:MutableLiveData<ApiResult<AdId>> = MutableLiveData<ApiResult<AdId>>()

    val names:List<String> = mutableListOf()
    val tags:MutableList<String> = mutableListOf()
    val aliases:MutableList<String> = mutableListOf()
    val limits:MutableMap<String,Long> = mutableMapOf()

    var conditions:MutableList<EventListener<AdResult<AdModel.AdConfig>>> = mutableListOf()
    var filters:MutableList<Filter2<AdModel.AdTypeKey,Boolean>> = mutableListOf()

    fun putLimit(key:String,value:Long) = this.apply { limits.put(key,value) }

    /** 添加标签 */
    fun addTag(tag:String):QueryBuilder = this.apply { tags.add(tag) }

    /** 添加过滤器 */
    fun addFilter(filter:Filter2<AdModel.AdTypeKey,Boolean>):QueryBuilder = this.apply { filters.add(filter) }

    /**
     * 根据 name 查找
     * @param name : 广告位 name
     * @return 查找到的 [AdModel.AdTypeKey],root 为空或未找到时为 null
     */
    fun findEntry(name:String): AdModel.AdTypeKey? {
        return root?.find(name, 0)
    }

    val root get() = roots.get()?.data



    companion object {

        val instance:QueryBuilder by lazyValue<QueryBuilder>{ QueryBuilder() }
    }
}
