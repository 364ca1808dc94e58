/*
 * Fills valueMap during construction, choosing between two decoded values for each entry in keys.
 * The choice depends on whether that key appears in a JSON string array read from ConfigStore.
 * keys, valueMap, labelMap and valueFor are not declared here and come from SceneResult. toString
 * renders every key as label:text.
 */
package app.ads.config.model

import java.util.Locale
import com.alibaba.fastjson.JSON
import app.crypto.base64.Base64Decryptor
import app.config.ConfigStore
import app.strings.lookup.codes.decoder.StringDecoder

class KeyFilterMap : SceneResult() {

    init {

        // Inline-decoded key: each byte is XOR-chained with the one before it
        val bytes = byteArrayOf()
        // Walks from index 16 down to 1, XORing each byte with the not-yet-changed byte before it.
        // Byte 0 is then XORed with 156, and the UTF-8 result is the ConfigStore key.
        var index = 16
        while (index >= 1) {
            val previous = index - 1
            bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
            index = previous
        }
        bytes[0] = (156 xor bytes[0].toInt()).toByte()
        val json = ConfigStore.getString(String(bytes, Charsets.UTF_8))

        // An empty stored string, or a null parse result, leaves the list empty, so every key gets
        // the second value.
        val kList = if (json.isEmpty()) {
            emptyList<String>()
        } else {
            // Entries are lowercased but the keys are not, so a key containing capitals never
            // matches.
            JSON.parseArray(json, String::class.java)?.map { it.lowercase(Locale.getDefault()) }.orEmpty()
        }


        // The superclass initializer has already run at this point, so keys must be filled by
        // then.
        keys.forEach { key ->
            val value = if (kList.contains(key)) {
                Base64Decryptor.decrypt(byteArrayOf(), 197)
            } else {
                Base64Decryptor.decrypt(byteArrayOf(), 233)
            }
            valueMap[key] = value
        }
    }


    override fun toString(): String {
        return keys.joinToString { key ->
            val tag = labelMap[key] ?: key
            // A match appends the first decoded suffix; anything else, including a missing value,
            // appends the second.
            if (valueFor(key) == Base64Decryptor.decrypt(byteArrayOf(), 177)) {
                buildString {
                    append(tag)
                    append(':')
                    append(Base64Decryptor.decrypt(byteArrayOf(), 19))
                }
            } else {
                "$tag:${StringDecoder.decode(byteArrayOf(), 116)}"
            }
        }
    }

}
