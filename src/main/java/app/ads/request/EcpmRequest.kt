/*
 * Request adding an ecpm string to the timestamped base request fields.
 */
package app.ads.request

import com.google.gson.annotations.SerializedName

class EcpmRequest : TimestampedRequest() {
    @SerializedName("ecpm")
    private var ecpm: String = ""

    fun setEcpm(ecpm: String) {
        this.ecpm = ecpm
    }
}
