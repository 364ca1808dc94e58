/*
 * Generic Gson response envelope carrying a typed payload in data beside the res, code and message
 * status fields.
 */
package app.ads.model

import com.google.gson.annotations.SerializedName

class ApiResponse<T> {
    @SerializedName("res")
    var result: Int = 0
        /**
         * Private setter: only Gson, writing fields by reflection, fills this.
         */
        private set

    @SerializedName("data")
    var data: T? = null
        private set

    @SerializedName("code")
    var code: Int = 0
        private set

    @SerializedName("timestamp")
    private var timestamp: String? = null

    @SerializedName("message")
    var message: String = ""
        private set
}
