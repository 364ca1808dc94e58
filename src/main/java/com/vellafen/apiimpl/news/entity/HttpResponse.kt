package com.vellafen.apiimpl.news.entity

/**
 * A news server answer whose [data] is the payload itself.
 */
class HttpResponse<T> {
    var code: Int = 0
    var msg: String? = null
    var data: T? = null
}
