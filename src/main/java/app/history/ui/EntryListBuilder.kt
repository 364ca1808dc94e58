package app.history.ui

import app.bounce.countdown.DateFormatter
import app.crypto.base64.Base64Decryptor
import app.movement.model.Category
import app.movement.model.MovementData
import io.reactivex.rxjava3.functions.Consumer
import app.strings.lookup.codes.decoder.StringDecoder

class EntryListBuilder<T : Any>(private val viewModel: ItemsViewModel) : Consumer<T> {
    override fun accept(t: T) {
        val loadedHistory = t as MovementData?

        if (loadedHistory != null) {
            viewModel.history = loadedHistory

            val entries = arrayListOf<Category>()
            viewModel.history.groups.forEach { group ->
                entries.add(
                    Category(
                        0,
                        "",
                        DateFormatter.formatDate(group.id, StringDecoder.decode(
                            byteArrayOf(), 194))
                    )
                )

                group.items.forEach { item ->
                    if (item.checked) {
                        entries.add(
                            Category(
                                1,
                                when {
                                    item.title.contains(Base64Decryptor.decodeBase64(byteArrayOf(), 50)) -> Base64Decryptor.decodeBase64(byteArrayOf(), 171)
                                    item.title.contains(StringDecoder.decode(byteArrayOf(), 208)) -> Base64Decryptor.decodeBase64(byteArrayOf(), 94)
                                    item.title.contains(StringDecoder.decode(byteArrayOf(), 95)) -> Base64Decryptor.decodeBase64(byteArrayOf(), 96)
                                    item.title.contains(Base64Decryptor.decodeBase64(byteArrayOf(), 83)) -> StringDecoder.decode(byteArrayOf(), 34)
                                    item.title.contains(StringDecoder.decode(byteArrayOf(), 56)) -> StringDecoder.decode(byteArrayOf(), 141)
                                    item.title.contains(StringDecoder.decode(byteArrayOf(), 175)) -> Base64Decryptor.decodeBase64(byteArrayOf(), 60)
                                    item.title.contains(Base64Decryptor.decodeBase64(byteArrayOf(), 177)) -> StringDecoder.decode(byteArrayOf(), 118)
                                    else -> ""
                                },
                                DateFormatter.formatDate(item.timestamp, StringDecoder.decode(
                                    byteArrayOf(), 155))
                            )
                        )
                    }
                }
                entries.add(
                    Category(
                        2,
                        "",
                        ""
                    )
                )
            }
            viewModel.entries.setValue(entries)
        }
    }
}
