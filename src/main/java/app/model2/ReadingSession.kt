/*
 * Holds a reading state: a highlight flag, two page counts defaulting to 30, a timestamp
 * defaulting to the creation time, and a list of PageItem rows. Both classes define equals and
 * hashCode over every property. Two sessions created at different milliseconds are therefore
 * unequal even with identical items. All properties are var, so changing one after the object is
 * used as a hash key changes its hash.
 */
package app.model2

import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import app.strings.lookup.codes.decoder.StringDecoder

class ReadingSession(
    var highlighted: Boolean = false, // 是否高亮
    var pageSize: Int = 30,
    var pageLimit: Int = 30,
    var timestamp: Long =  System.currentTimeMillis(),
    var items: List<PageItem>
) {
    /**
     * One chapter's progress row; the adapter treats currentPage == totalPages as complete.
     */
    class PageItem(
        var chapter: Int,
        var currentPage: Int,
        var totalPages: Int,
        var read: Boolean,
    ) {
        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 130)).append(chapter)
                .append(Base64Decryptor.decodeBase64(byteArrayOf(), 7)).append(currentPage)
                .append(Base64Decryptor.decodeBase64(byteArrayOf(), 29)).append(totalPages)
                .append(StringDecoder.decode(byteArrayOf(), 187)).append(read)
            // The returned text comes from BuilderStringDecoder given the builder, not from
            // builder.toString() directly.
            return BuilderStringDecoder.closeAndBuild(byteArrayOf(77), 100, builder)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PageItem) return false

            if (chapter != other.chapter) return false
            if (currentPage != other.currentPage) return false
            if (totalPages != other.totalPages) return false
            if (read != other.read) return false

            return true
        }

        override fun hashCode(): Int {
            // Fields are mixed in the order equals compares them; chapter 1, page 2, total 3, read
            // gives ((1*31+2)*31+3)*31+1 = 31807.
            var result = chapter
            result = 31 * result + currentPage
            result = 31 * result + totalPages
            result = 31 * result + (if (read) 1 else 0)
            return result
        }
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(Base64Decryptor.decodeBase64(byteArrayOf(), 14)).append(highlighted)
            .append(StringDecoder.decode(byteArrayOf(), 64)).append(pageSize)
            .append(Base64Decryptor.decodeBase64(byteArrayOf(), 122)).append(pageLimit)
            .append(Base64Decryptor.decodeBase64(byteArrayOf(), 53)).append(timestamp)
            .append(StringDecoder.decode(byteArrayOf(), 127)).append(items)
        return BuilderStringDecoder.appendAndBuild(byteArrayOf(), 83, builder)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadingSession) return false
        // items uses List equality, which compares elements in order through PageItem.equals.
        return this.highlighted == other.highlighted && this.pageSize == other.pageSize && this.pageLimit == other.pageLimit && this.timestamp == other.timestamp && this.items == other.items
    }

    override fun hashCode(): Int {
        var result = if (highlighted) 1 else 0
        result = 31 * result + pageSize
        result = 31 * result + pageLimit
        // Long.hashCode folds the high and low 32 bits together, so timestamps differing only in
        // high bits can still collide.
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + items.hashCode()
        return result
    }
}
