package com.vellafen.apiimpl.news.entity

/**
 * A news server answer whose payload is wrapped once more: [data] holds an [HttpResponse].
 */
class HttpResponseWarp<T> {
    var code: Int = 0
    var msg: String? = null
    var data: HttpResponse<T>? = null
}
