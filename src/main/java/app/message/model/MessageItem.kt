/*
 * A mutable message value made of its text, read state and sender. It has value equality, and its
 * toString joins the three fields between decoded labels.
 */
package app.message.model

import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import app.strings.lookup.codes.decoder.StringDecoder

class MessageItem(
    var messageText: String,
    var readState: Int,
    var sender: String
) {
    /**
     * Two items are equal only when all three fields match. hashCode uses the same three fields,
     * so equal items always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageItem) return false

        return messageText == other.messageText
                && readState == other.readState
                && sender == other.sender
    }

    /**
     * The fields are var, so changing one after the item is put in a hash-based set or map changes
     * its hash.
     */
    override fun hashCode(): Int {
        var result = messageText.hashCode()
        result = 31 * result + readState
        result = 31 * result + sender.hashCode()
        return result
    }

    override fun toString(): String {

        val builder = StringBuilder().apply {
            append(Base64Decryptor.decrypt(byteArrayOf(), 126))
            append(messageText).append(Base64Decryptor.decrypt(byteArrayOf(), 75))
            append(readState).append(StringDecoder.decode(byteArrayOf(), 97))
            append(sender)
        }
        return BuilderStringDecoder.finishToString(byteArrayOf(), 160, builder)
    }
}
