package app.message.model

import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.crypto.base64.Base64Decryptor
import app.gold.cache.pagecount.PageCountProvider
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.mc.cpyr.rgp.model.data.MsgReadState
import com.mc.cpyr.rgp.model.data.MsgType
import com.xandroidmw.zxctsoptic.R
import app.strings.lookup.codes.decoder.StringDecoder

data class MessageViewModel(
    var sender: String = "",
    var title: String = StringDecoder.decode(byteArrayOf(), 5),
    var summary: String = "",
    var detail: String = "",
    var readState: ObservableInt = ObservableInt(0),
    var content: ObservableField<String> = ObservableField(Base64Decryptor.decodeBase64(byteArrayOf(), 105)),
    var kind: Int = 0,
    var type: String = MsgType.DEFAULT.getType(),
    var iconRes: Int = R.drawable.y6q
) : PageCountProvider, MultiItemEntity {

    init {
        // created and discarded without being stored
        ObservableField("")
    }

    var hint: ObservableField<String> = ObservableField("")

    /** The red-packet detail's fields: the sender's head image, the image while it loads, the amount, the text and its time. */
    var avatarUrl: String = sender
    var placeholder: Int = iconRes
    var amountText: String = ""
    var messageText: ObservableField<String> = content
    val time: ObservableField<String> = ObservableField("")
    var badgeRes: Int = R.drawable.rn1
    var avatarRes: Int = R.drawable.ibp
    var backgroundRes: Int = R.drawable.ig1
    var dividerRes: Int = R.drawable.pjj
    var clicked: ObservableBoolean = ObservableBoolean(false)
    val layoutRes: Int = R.layout.fmt

    override fun getPageCount(): Int = layoutRes

    /** The row type in the conversation list (RedPackListAdapter): the row's layout. */
    override val itemType: Int
        get() = getPageCount()

    init {
        clicked.set(readState.get() == MsgReadState.CLICK.getState())
        readState.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val state = (sender as? ObservableInt)?.get() ?: return
                clicked.set(state == MsgReadState.CLICK.getState())
            }
        })
    }
}

/** A row of the red-packet detail: who (name and head image) said what. */
fun MessageViewModel(avatarUrl: String, sender: String, messageText: ObservableField<String>): MessageViewModel =
    MessageViewModel(sender = sender, content = messageText).also { it.avatarUrl = avatarUrl }
