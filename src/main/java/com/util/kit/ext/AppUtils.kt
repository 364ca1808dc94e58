package com.util.kit.ext

import com.base.lib.core.ui.service.ApiResult

object AppUtils {

    /** The object handed over under [key] in [store], or null. */
    @JvmStatic
    fun getValue(store: ApiResult, key: String): Any? = store.get(key)
}
