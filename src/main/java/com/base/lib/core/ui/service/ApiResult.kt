package com.base.lib.core.ui.service

import lib.base.app.page.core.cache.FragmentCache

/**
 * Hands an object to the page that will take it, by key (Router puts a web page's params, the page
 * and its tool bar take them). One store with FragmentCache: the entries are kept there.
 */
class ApiResult(val owner: Any?) {

    fun put(key: String, value: Any) {
        FragmentCache.instance.put(key, value)
    }

    fun store(key: String, value: Any) = put(key, value)

    fun get(key: String): Any? = FragmentCache.instance.get(key)

    companion object {
        @JvmStatic
        var instance: ApiResult? = null

        @JvmName("sharedInstance")
        fun getInstance(): ApiResult = instance ?: ApiResult(null).also { instance = it }
    }
}
