/*
 * Gson model of one award; every property has a default, so keys missing from the JSON stay empty
 * or zero.
 */
package app.cache.model

import com.google.gson.annotations.SerializedName

data class Prize(
    @SerializedName("awardType") private var awardType: String = "",
    @SerializedName("award") val award: String = "",
    @SerializedName("redTicket") val redTicket: Int = 0,
    @SerializedName("redDesc") private var redDesc: String = "",
    @SerializedName("exchange") val exchange: String = ""
)
