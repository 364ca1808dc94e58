/*
 * Groups string helpers by parameter shape: forms taking a code append a key to a caller's
 * builder, forms without one append values and a closing character, a few make builders, strings
 * or maps, and the rest write log entries. Every form taking a code goes through formed, so its
 * text depends only on the key number and the byte count, never on the bytes' contents. Builders
 * are changed in place and their whole text is returned, so a caller that reuses a builder keeps
 * each earlier append. The object holds no state, so calls need no order.
 */
package app.crypto.builder

import android.util.Log
import java.nio.charset.Charset

/**
 * Builds texts around hidden strings. The bytes of the hidden strings are gone, so nothing is
 * decoded: where a member would decode, it appends a key formed from the code (key and byte
 * count), so that two codes stay two different texts. Forms taking a builder append that key
 * (then the value, where one is passed) and return the builder's text.
 */
object BuilderStringDecoder {
    /**
     * The key number and byte count joined by underscores after an m_ prefix: key 207 with 12
     * bytes gives m_207_12. Two codes with the same key and the same length give the same text.
     */
    private fun formed(bytes: ByteArray, key: Int): String = "m_" + key + "_" + bytes.size

    /**
     * The whole builder's text is returned, so anything already in it comes first: a builder
     * holding id= with key 3 and 4 bytes returns id=m_3_4.
     */
    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(formed(bytes, key)).toString()

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(formed(bytes, key)).toString()

    /**
     * Each form in this group, down to toStringResult, gives the same result as appendAndBuild for
     * the same arguments.
     */
    @JvmStatic
    fun appendDecodedAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(formed(bytes, key)).toString()

    @JvmStatic
    fun appendDecodedTail(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(formed(bytes, key)).toString()

    @JvmStatic
    fun appendDecodedText(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(formed(bytes, key)).toString()

    @JvmStatic
    fun appendDecodedToString(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(formed(bytes, key)).toString()

    @JvmStatic
    fun appendSuffixAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(formed(bytes, key)).toString()

    @JvmStatic
    fun build(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(formed(bytes, key)).toString()

    @JvmStatic
    fun buildDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(formed(bytes, key)).toString()

    @JvmStatic
    fun buildSignSource(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(formed(bytes, key)).toString()

    @JvmStatic
    fun buildWith(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(formed(bytes, key)).toString()

    @JvmStatic
    fun buildWithSuffix(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(formed(bytes, key)).toString()

    @JvmStatic
    fun buildWithdrawSource(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(formed(bytes, key)).toString()

    @JvmStatic
    fun closeAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(formed(bytes, key)).toString()

    @JvmStatic
    fun completeToString(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(formed(bytes, key)).toString()

    @JvmStatic
    fun completeWith(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(formed(bytes, key)).toString()

    /**
     * Which decode runs depends on the parameter list: this one takes a builder, while the others
     * take a charset, a value and a closing character, or a message pair.
     */
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(formed(bytes, key)).toString()

    @JvmStatic
    fun decodeAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(formed(bytes, key)).toString()

    @JvmStatic
    fun decodeBuilder(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(formed(bytes, key)).toString()

    /**
     * This decodeInto takes no value, unlike the overload further down that appends one after the
     * key.
     */
    @JvmStatic
    fun decodeInto(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(formed(bytes, key)).toString()

    @JvmStatic
    fun decodeKeyedAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(formed(bytes, key)).toString()

    @JvmStatic
    fun finish(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(formed(bytes, key)).toString()

    @JvmStatic
    fun finishToString(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(formed(bytes, key)).toString()

    @JvmStatic
    fun finishWith(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(formed(bytes, key)).toString()

    /**
     * Last of the builder-only forms; the forms below also take a value.
     */
    @JvmStatic
    fun toStringResult(bytes: ByteArray, key: Int, builder: StringBuilder): String = builder.append(formed(bytes, key)).toString()

    /**
     * The value goes in through StringBuilder.append(Any?), right after the count with no
     * separator, and a null value adds the characters null. Key 2, 3 bytes and value 7 give
     * m_2_37.
     */
    @JvmStatic
    fun append(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(formed(bytes, key)).append(value).toString()

    /**
     * Each form in this group, down to joinDecoded, gives the same result as append for the same
     * arguments.
     */
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(formed(bytes, key)).append(value).toString()

    @JvmStatic
    fun appendDecodedAt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(formed(bytes, key)).append(value).toString()

    @JvmStatic
    fun appendDecodedInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(formed(bytes, key)).append(value).toString()

    @JvmStatic
    fun appendDecodedString(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(formed(bytes, key)).append(value).toString()

    @JvmStatic
    fun appendDecodedText(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(formed(bytes, key)).append(value).toString()

    @JvmStatic
    fun appendField(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(formed(bytes, key)).append(value).toString()

    @JvmStatic
    fun appendKeyValue(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(formed(bytes, key)).append(value).toString()

    @JvmStatic
    fun appendLabel(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(formed(bytes, key)).append(value).toString()

    @JvmStatic
    fun appendLabeled(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(formed(bytes, key)).append(value).toString()

    @JvmStatic
    fun appendNextKeyValue(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(formed(bytes, key)).append(value).toString()

    @JvmStatic
    fun appendPrefixed(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(formed(bytes, key)).append(value).toString()

    @JvmStatic
    fun appendSuffixed(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(formed(bytes, key)).append(value).toString()

    @JvmStatic
    fun appendTo(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(formed(bytes, key)).append(value).toString()

    /**
     * Builds nothing beyond key and value, so any wording around the value has to be in the
     * builder already.
     */
    @JvmStatic
    fun buildMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(formed(bytes, key)).append(value).toString()

    @JvmStatic
    fun buildMessageAlt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(formed(bytes, key)).append(value).toString()

    @JvmStatic
    fun buildTaggedMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(formed(bytes, key)).append(value).toString()

    @JvmStatic
    fun composeMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(formed(bytes, key)).append(value).toString()

    @JvmStatic
    fun composeWithTag(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(formed(bytes, key)).append(value).toString()

    @JvmStatic
    fun concatWithTag(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(formed(bytes, key)).append(value).toString()

    /**
     * Same result as the value-taking forms above; the caller's builder keeps the appended text.
     */
    @JvmStatic
    fun decodeInto(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(formed(bytes, key)).append(value).toString()

    @JvmStatic
    fun decodeIntoBuilder(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(formed(bytes, key)).append(value).toString()

    @JvmStatic
    fun decodeMessage(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(formed(bytes, key)).append(value).toString()

    @JvmStatic
    fun decodeMismatch(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(formed(bytes, key)).append(value).toString()

    @JvmStatic
    fun decodeWithBuilder(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(formed(bytes, key)).append(value).toString()

    @JvmStatic
    fun decodeWithBuilderAlt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(formed(bytes, key)).append(value).toString()

    @JvmStatic
    fun formatDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(formed(bytes, key)).append(value).toString()

    @JvmStatic
    fun formatWithTag(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(formed(bytes, key)).append(value).toString()

    /**
     * Last of the value-taking forms.
     */
    @JvmStatic
    fun joinDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(formed(bytes, key)).append(value).toString()

    /**
     * text and charset are not read, and no builder is touched; the result is only the formed key.
     */
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, text: ByteArray, charset: Charset): String = formed(bytes, key)

    // Forms without a code: the builder gets the value, then the closing character.

    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Any?, end: Char): String = builder.append(value).append(end).toString()

    /**
     * Same result as the code-free appendAndBuild: a builder holding a, with value 1 and end ';',
     * returns a1;.
     */
    @JvmStatic
    fun appendWithChar(builder: StringBuilder, value: Any?, end: Char): String = builder.append(value).append(end).toString()

    @JvmStatic
    fun joinWithChar(builder: StringBuilder, value: Any?, end: Char): String = builder.append(value).append(end).toString()

    /**
     * This appendTo overload is chosen by its closing character and takes no code.
     */
    @JvmStatic
    fun appendTo(builder: StringBuilder, value: Any?, end: Char): String = builder.append(value).append(end).toString()

    @JvmStatic
    fun decode(builder: StringBuilder, value: Any?, end: Char): String = builder.append(value).append(end).toString()

    /**
     * The builder itself is returned, not its text, so calls can be chained; null arguments append
     * as null.
     */
    @JvmStatic
    fun appendAll(builder: StringBuilder, first: Any?, second: Any?, third: Any?): StringBuilder =
        builder.append(first).append(second).append(third)

    /**
     * newBuilder(null) starts the text with the characters null, while begin needs a non-null
     * String as the first content.
     */
    @JvmStatic
    fun newBuilder(start: Any?): StringBuilder = StringBuilder().append(start)

    @JvmStatic
    fun begin(start: String): StringBuilder = StringBuilder(start)

    /**
     * Kotlin's toString on a null first gives null, so concat(null, 1) is null1.
     */
    @JvmStatic
    fun concat(first: Any?, second: Any?): String = first.toString() + second

    /**
     * join("a", '-', "b") gives a-b.
     */
    @JvmStatic
    fun join(first: String, separator: Char, second: String): String = first + separator + second

    /**
     * A new mutable map holding one entry, so callers may add more.
     */
    @JvmStatic
    fun toMap(key: String, value: String): MutableMap<String, String> = hashMapOf(key to value)

    // Messages: logged under a tag formed from the code, or under the tag given.

    @JvmStatic
    fun build(bytes: ByteArray, key: Int, message: CharSequence?, text: CharSequence?) = show(bytes, key, message, text)

    /**
     * Goes to show, as build and decodeTo do, with the same arguments.
     */
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, message: CharSequence?, text: CharSequence?) = show(bytes, key, message, text)

    @JvmStatic
    fun decodeTo(bytes: ByteArray, key: Int, message: CharSequence?, text: CharSequence?) = show(bytes, key, message, text)

    @JvmStatic
    fun show(bytes: ByteArray, key: Int, message: CharSequence?, text: CharSequence?) {
        // The tag is the formed key. A null message is logged as the text null, and text is not
        // read.
        Log.i(formed(bytes, key), message.toString())
    }

    @JvmStatic
    fun log(tag: String, event: String, message: String) {
        // Event and message are joined with no separator and logged at debug level.
        Log.d(tag, event + message)
    }

    @JvmStatic
    fun log(map: Map<*, *>?, builder: StringBuilder, tag: String, throwable: Throwable?) {
        // The map is appended to the caller's builder, which keeps it, and a throwable that is not
        // null adds its stack to the entry.
        Log.d(tag, builder.append(map).toString(), throwable)
    }

    @JvmStatic
    fun logMessage(tag: String, event: String, message: String) {
        // Same result as the three-string log above.
        Log.d(tag, event + message)
    }

    @JvmStatic
    fun trackEvent(tag: String, event: String, value: String) {
        // Same joining as logMessage, but logged at info level instead of debug.
        Log.i(tag, event + value)
    }
}
