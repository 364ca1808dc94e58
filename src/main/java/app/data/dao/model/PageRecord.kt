/*
 * Holds one page's metadata. Only author and title can change, and title defaults to a decoded
 * string.
 */
package app.data.dao.model

import app.strings.lookup.codes.decoder.StringDecoder

data class PageRecord(
    val id: Long? = 0,
    val name: String?,
    val url: String?,
    val width: Int?,
    val height: Int?,
    val description: String?,
    var author: String?,
    var title: String? = StringDecoder.decode(byteArrayOf(), 22),
    val size: Int?,
    val path: String? = "",
)
