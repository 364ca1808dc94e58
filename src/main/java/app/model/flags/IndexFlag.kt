/*
 * Holds an index and a boolean flag; the index also serves as the item type and as the page count
 * for PageCountProvider, so changing one changes the others.
 */
package app.model.flags

import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderDecryptor
import app.gold.cache.pagecount.PageCountProvider
import app.strings.lookup.codes.decoder.StringDecoder

data class IndexFlag(var index: Int, var flag: Boolean) : PageCountProvider {

    /** The row type of the item in a multi-type list: its index. */
    var itemType: Int
        get() = index
        set(value) {
            index = value
        }

    override fun getPageCount(): Int {
        return index
    }

    /**
     * Builds the text from decoded labels, the index and the flag, then finishes it through
     * BuilderDecryptor.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(Base64Decryptor.decodeBase64(byteArrayOf(), 31)).append(index)
            .append(StringDecoder.decode(byteArrayOf(), 171))
            .append(flag)
        return BuilderDecryptor.finishString(byteArrayOf(), 6, builder)
    }
}
