package com.vellafen.apiimpl.news.entity

/**
 * A news channel of the news server: its [name], its channel code [c] and whether it is [available].
 */
class NewsCate {
    var name: String = ""
    var c: String = ""
    var available: Boolean = false
}
