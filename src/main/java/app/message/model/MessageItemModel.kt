/*
 * A row model for a multi-type list. It holds titles, a message text, an observable unread count,
 * a priority and an icon resource. Its item type is a layout resource id, which ties every
 * instance to the same row layout. Equality and hashing cover all six fields, and toString joins
 * them between decoded labels.
 */
package app.message.model

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import app.gold.cache.pagecount.PageCountProvider
import com.xandroidmw.zxctsoptic.R
import app.strings.lookup.codes.decoder.StringDecoder

class MessageItemModel(
    var title: String = "",
    var subtitle: String = "",
    var message: String = "",
    var unread: ObservableInt = ObservableInt(0),
    var priority: Int = 0,
    var iconRes: Int = R.drawable.y6q
) : PageCountProvider, com.chad.library.adapter.base.entity.MultiItemEntity {
    /**
     * The value returned here is a layout id, not a count. itemType hands it straight to the list
     * adapter.
     */
    override fun getPageCount(): Int = R.layout.vd_

    /** The row type in the conversation list (RedPackListAdapter): the row's layout. */
    override val itemType: Int
        get() = getPageCount()

    init {
        ObservableField<String>("")
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageItemModel) return false

        // unread is compared through the ObservableInt objects themselves, not through the ints
        // they hold.
        return title == other.title
                && subtitle == other.subtitle
                && message == other.message
                && unread == other.unread
                && priority == other.priority
                && iconRes == other.iconRes
    }

    /**
     * Uses the same six fields as equals, each folded in with the factor 31, so equal models hash
     * alike.
     */
    override fun hashCode(): Int {
        var _result = title.hashCode()
        _result = 31 * _result + subtitle.hashCode()
        _result = 31 * _result + message.hashCode()
        _result = 31 * _result + unread.hashCode()
        _result = 31 * _result + priority
        _result = 31 * _result + iconRes
        return _result
    }

    override fun toString(): String {

        // Each append adds a decoded label and then one field. iconRes comes last with no label
        // after it.
        val builder = StringBuilder().apply {
            append(Base64Decryptor.decrypt(byteArrayOf(), 14))
            append(title).append(Base64Decryptor.decrypt(byteArrayOf(), 206))
            append(subtitle).append(StringDecoder.decode(byteArrayOf(), 78))
            append(message).append(StringDecoder.decode(byteArrayOf(), 39))
            append(unread).append(StringDecoder.decode(byteArrayOf(), 43))
            append(priority).append(Base64Decryptor.decrypt(byteArrayOf(), 154))
            append(iconRes)
        }
        return BuilderStringDecoder.completeToString(byteArrayOf(-35), 244, builder)
    }
}
