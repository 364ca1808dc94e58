package Oooo.oOO0oOoO.Oooooo0.o0oo0000

import android.util.Log

// The bytes of the hidden strings are gone: members decode nothing and give back a key formed
// from their arguments, so that two codes stay two different keys.
// The builder forms append that key (and the value, where one is passed) and return the text.
object o0oo0000 {
    @JvmStatic
    fun oO0OO0oo(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append("ob_").append(key).append('_').append(bytes.size).toString()

    @JvmStatic
    fun oooOoO0O(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append("obo_").append(key).append('_').append(bytes.size).toString()

    @JvmStatic
    fun o0OOO000(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append("obp_").append(key).append('_').append(bytes.size).append(value).toString()

    @JvmStatic
    fun oOOo0oO(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append("obq_").append(key).append('_').append(bytes.size).append(value).toString()

    @JvmStatic
    fun oOoOo00(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append("obr_").append(key).append('_').append(bytes.size).append(value).toString()

    @JvmStatic
    fun oooo0O0(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append("obs_").append(key).append('_').append(bytes.size).append(value).toString()

    /** Logs the message under a tag formed from the code. */
    @JvmStatic
    fun Oooo(bytes: ByteArray, key: Int, message: CharSequence?, text: CharSequence?) {
        Log.i("obt_" + key + "_" + bytes.size, message.toString())
    }

    /** Joins the three texts. */
    @JvmStatic
    fun oo0OooOO(first: String, value: String, last: String): String = first + value + last
}
