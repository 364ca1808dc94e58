/*
 * Gson base model whose private ecpm field, having no setter, only deserialization fills.
 */
package app.ads.model

import com.google.gson.annotations.SerializedName

open class AdBase {
    @SerializedName("ecpm")
    private val ecpm: String = ""
}
