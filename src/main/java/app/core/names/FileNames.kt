/*
 * Picks a display name for a page record, falling back to its author when the title is null or
 * empty.
 */
package app.core.names

import app.crypto.base64.Base64Decryptor
import app.data.dao.model.PageRecord

object FileNames {

    init {
        Base64Decryptor.decodeBase64(byteArrayOf(), 198)
    }

    fun resolveName(record: PageRecord): String? {
        val title = record.title
        return if (title == null || title.length == 0) record.author else title
    }

}
