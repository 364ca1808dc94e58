/*
 * Pairs a RewardInfo with a selection flag. Equality and hashing cover both mutable fields, so
 * changing either one changes how an instance compares. toString joins both fields with fixed
 * labels and passes the text through BuilderStringDecoder.
 */
package app.wallet.ui.item

import app.cache.model.RewardInfo
import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import oO0O0O0.oo00OOOO.o000OOO

class SelectableItem(
    var payload: RewardInfo,
    var selected: Boolean
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SelectableItem) {
            return false
        }
        // Payload comparison relies on RewardInfo's own equals.
        return payload == other.payload && this.selected == other.selected
    }

    override fun hashCode(): Int {
        // Example: a payload hash of 10 gives 311 when selected and 310 when not. An item changed
        // while held in a hash-based collection can no longer be found there.
        return payload.hashCode() * 31 + (if (selected) 1 else 0)
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(Base64Decryptor.decodeBase64(byteArrayOf(), 0)).append(payload)
            .append(o000OOO.oOooo0O(byteArrayOf(), 76)).append(selected)
        return BuilderStringDecoder.decode(byteArrayOf(113), 88, builder)
    }
}
