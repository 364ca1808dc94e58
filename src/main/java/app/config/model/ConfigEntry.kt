/*
 * Holds three mutable strings with value-based equality and hashing, and renders them in toString
 * between decoded label strings.
 */
package app.config.model

import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import app.strings.lookup.codes.decoder.StringDecoder

class ConfigEntry {
    var name: String = ""
    var value: String = ""
    var description: String = ""

    /**
     * Leaves all three fields as empty strings until they are assigned.
     */
    constructor() {
    }

    /**
     * Equal only when all three fields match; hashCode folds the same fields with multiplier 31,
     * so equal entries hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return this === other ||
        other is ConfigEntry &&
            name == other.name &&
            value == other.value &&
            description == other.description
    }

    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 219)).append(name)
            .append(StringDecoder.decode(byteArrayOf(), 97)).append(value)
            .append(Base64Decryptor.decrypt(byteArrayOf(), 212)).append(description)
        // The returned text is whatever decodeAndBuild produces from the builder, not the
        // builder's raw contents.
        return BuilderStringDecoder.decodeAndBuild(byteArrayOf(), 129, builder)
    }

    constructor(name: String, value: String, description: String) {
        this.name = name
        this.value = value
        this.description = description
    }
}
