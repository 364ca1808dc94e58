package app.base.core.repo.data.model

import com.google.gson.annotations.SerializedName

/** An answer of the red-packet message API (redPackMsg): a code, a message and a list of data. */
open class MsgResponse<T> {
    @SerializedName("code")
    var code: Int = 0

    @SerializedName("message")
    var message: String = ""

    @SerializedName("data")
    private var data: List<T>? = null

    fun isOk(): Boolean = code == 200

    fun hasData(): Boolean = !data.isNullOrEmpty()

    fun getData(): List<T>? = data
}
