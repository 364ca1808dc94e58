package app.auth.fragment.model

import android.os.Parcel
import android.os.Parcelable
import app.auth.result.Consumer
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder

class MediaItem() : Parcelable {
    var description: String? = null
    @Transient
    var observer: Consumer<SignInViewState>? = null
    var source: String? = null
    var displayName: String = Base64Decryptor.decodeBase64(byteArrayOf(), 34)
    var thumbnail: TokenPair? = null
    var title: String? = null
    var type: Int = 0
    var artist: String? = null
    var album: String? = null
    var tags: List<String>? = null
    var playing: Boolean = false
    var url: String? = null
    var id: String? = null
    var imageUrl: String? = null
    var enabled: Boolean = false

    /** The headline of the item (the 360 source keeps it in [description] too). */
    var key: String?
        get() = description
        set(value) {
            description = value
        }

    /** The channel (slot) the item was loaded for. */
    var placement: TokenPair?
        get() = thumbnail
        set(value) {
            thumbnail = value
        }

    /** Marks the item with the name of the source that gave it. */
    fun setProp(prop: String) {
        displayName = prop
    }

    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 12) + type +
                Base64Decryptor.decodeBase64(byteArrayOf(), 243) + description + StringDecoder.decode(byteArrayOf(), 181) +
                title + Base64Decryptor.decodeBase64(byteArrayOf(), 219) + album + StringDecoder.decode(byteArrayOf(), 244) +
                artist + Base64Decryptor.decodeBase64(byteArrayOf(), 168) + tags + StringDecoder.decode(byteArrayOf(), 203) +
                url + ")"
    }

    override fun describeContents(): Int = 0

    // Only a marker value is written; none of the fields are parcelled.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object CREATOR : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(parcel: Parcel): MediaItem {
            parcel.readInt()
            val mediaItem = MediaItem()
            return mediaItem
        }

        override fun newArray(size: Int): Array<MediaItem?> {
            return arrayOfNulls(size)
        }
    }
}
