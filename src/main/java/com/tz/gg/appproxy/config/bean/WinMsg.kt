/*
 * Gson-mapped message payload with two texts, two icons, button text, loading and finish
 * descriptions, a type, an id and a percent. Raw fields keep their JSON names through
 * @SerializedName and may be null. The public getters substitute a fallback, which is an empty
 * string for most fields and a fixed default text for the two descriptions. The companion object
 * holds category constants.
 */
package com.tz.gg.appproxy.config.bean

import com.google.gson.annotations.SerializedName
import Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000
import java.io.Serializable
import oO0O0O0.oo00OOOO.o000OOO

class WinMsg : Serializable {
    @SerializedName("text1")
    var _text1: String? = ""

    @SerializedName("text2")
    var _text2: String? = ""


    @SerializedName("icon1")
    var _icon1Uri: String? = ""

    @SerializedName("icon2")
    var _icon2Uri: String? = ""

    // 任务执行中的描述
    @SerializedName("loadingMsg")
    var _cleaningText: String? = null

    // 任务完成后的描述
    @SerializedName("finshMsg")
    var _cleanAfterText: String? = null


    @SerializedName("btnText")
    var _btnText1: String? = ""

    /**
     * Because the class has a no-argument constructor, Gson leaves these initializer values in
     * place when the JSON omits msgType, msgId or per.
     */
    @SerializedName("msgType")
    var cateType: String = ""

    @SerializedName("msgId")
    var id: String = ""

    @SerializedName("per")
    var percent: String = o0oo0000.o0oo0000(byteArrayOf(), 123)

    /**
     * Only null triggers the default; an empty string from JSON is returned unchanged.
     */
    val cleanAfterText get() = if (_cleanAfterText != null) _cleanAfterText!! else o0oo0000.o0oo0000(byteArrayOf(), 203)

    val cleaningText get() = if (_cleaningText != null) _cleaningText!! else o000OOO.oOooo0O(byteArrayOf(), 3)

    val text1 get() = if (_text1 != null) _text1!! else ""

    val text2 get() = if (_text2 != null) _text2!! else ""

    val btnText1 get() = if (_btnText1 != null) _btnText1!! else ""

    val icon1Uri get() = if (_icon1Uri != null) _icon1Uri!! else ""

    val icon2Uri get() = if (_icon2Uri != null) _icon2Uri!! else ""

    companion object {
        /**
         * Evaluated once, when the companion object is initialized. The resulting bytes are read
         * as UTF-8.
         */
        private val CATE_UNLOCK: String = run {
            val bs = byteArrayOf()
            // undo the chained XOR from the end, then the key on the first byte
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            bs[0] = (89 xor bs[0].toInt()).toByte()
            String(bs, kotlin.text.Charsets.UTF_8)
        }

        @JvmField
        val CATE_HOME: String = o0oo0000.o0oo0000(byteArrayOf(), 193)
    }
}
