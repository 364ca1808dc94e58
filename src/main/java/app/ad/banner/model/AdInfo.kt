/*
 * Holds one ad slot's settings as a Parcelable data class. Only type, flag and adUnitId are
 * written to a Parcel and used in equals and hashCode. The mutable properties stay local to each
 * instance, so they come back at their defaults after unparceling. buildParams merges extraParams
 * with the subtitle into a new map.
 */
package app.ad.banner.model

import app.config.ConfigStore
import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import app.strings.lookup.codes.decoder.StringDecoder

import android.os.Parcel
import android.os.Parcelable

data class AdInfo(
    val type: Int,
    val flag: Boolean,
    val adUnitId: String
) : Parcelable {

    var extraParams: Map<String, String>? = null
    var appName: String? = null
    var slotId: String? = null
    var channel: String? = null

    var enabled: Boolean = false
    var retryCount: Int = 0
    /**
     * Read once at construction; if there is no current config or no listConfig, the value is 3.
     */
    var fetchPriority: Int = ConfigStore.currentConfig()?.listConfig?.fetchPriority ?: 3
    /**
     * Seeded from listConfig.retryCount, falling back to 5 when no config is present.
     */
    var displayLimit: Int = ConfigStore.currentConfig()?.listConfig?.retryCount ?: 5

    var placement: String? = null

     var title: String = ""
        public set

    var subtitle: String = ""
    var description: String = ""
    var footer: String = ""

    fun buildParams(): Map<String, String> {
        // Copying leaves the caller's extraParams map unmodified; a null extraParams starts from
        // an empty map.
        val map = extraParams?.toMutableMap() ?: mutableMapOf()
        // Written after the copy, so subtitle replaces any entry extraParams held under the same
        // key.
        map[Base64Decryptor.decrypt(byteArrayOf(), 54)] = subtitle
        return map
    }

    /**
     * Fields must be read in the same order writeToParcel writes them: int, int used as a boolean,
     * then string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeInt(if (flag) 1 else 0)
        parcel.writeString(adUnitId)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdInfo) return false

        return type == other.type &&
                flag == other.flag &&
                adUnitId == other.adUnitId
    }

    /**
     * For type 2 and flag true this gives (31*2+1)*31 = 1953, plus adUnitId's hash code.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + (if (flag) 1 else 0)
        result = 31 * result + adUnitId.hashCode()
        return result
    }

    override fun toString(): String {
        return BuilderStringDecoder.decodeInto(
            byteArrayOf(-45), 250, StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 9)).append(type)
                .append(StringDecoder.decode(byteArrayOf(), 149)).append(flag)
                .append(StringDecoder.decode(byteArrayOf(), 228)).append(adUnitId)
        )
    }

    companion object CREATOR : Parcelable.Creator<AdInfo> {
        override fun createFromParcel(parcel: Parcel): AdInfo {
            return AdInfo(parcel)
        }

        override fun newArray(size: Int): Array<AdInfo?> {
            return arrayOfNulls(size)
        }
    }
}
