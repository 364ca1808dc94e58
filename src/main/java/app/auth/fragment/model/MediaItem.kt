/*
 * Holds one media entry and carries it across a Parcel. writeToParcel writes a leading int and
 * then each field in a fixed order, and CREATOR reads them back in that same order, so the two
 * must change together. key and placement have no storage of their own: they read and write
 * description and thumbnail. The observer is not written, so an item rebuilt from a parcel has no
 * observer.
 */
package app.auth.fragment.model

import android.os.Parcel
import android.os.Parcelable
import app.auth.result.Consumer
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder

class MediaItem() : Parcelable {
    var description: String? = null
    /**
     * Left out of writeToParcel, so it is null on every copy made by createFromParcel.
     */
    @Transient
    var observer: Consumer<SignInViewState>? = null
    var source: String? = null
    /**
     * This default stays in place until setProp replaces it, and createFromParcel keeps it when
     * the parcel holds a null name.
     */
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

    /**
     * Joins type, description, title, album, artist, tags and url with decoded separators between
     * them and closes with ")"; a null field shows as "null".
     */
    override fun toString(): String {
        return StringDecoder.decode(byteArrayOf(), 12) + type +
                Base64Decryptor.decodeBase64(byteArrayOf(), 243) + description + StringDecoder.decode(byteArrayOf(), 181) +
                title + Base64Decryptor.decodeBase64(byteArrayOf(), 219) + album + StringDecoder.decode(byteArrayOf(), 244) +
                artist + Base64Decryptor.decodeBase64(byteArrayOf(), 168) + tags + StringDecoder.decode(byteArrayOf(), 203) +
                url + ")"
    }

    override fun describeContents(): Int = 0

    // A marker value, then every field but the observer.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
        dest.writeString(description)
        dest.writeString(source)
        dest.writeString(displayName)
        dest.writeParcelable(thumbnail, flags)
        dest.writeString(title)
        dest.writeInt(type)
        dest.writeString(artist)
        dest.writeString(album)
        dest.writeStringList(tags)
        // Booleans go out as 1 or 0, and the read side treats any nonzero int as true.
        dest.writeInt(if (playing) 1 else 0)
        dest.writeString(url)
        dest.writeString(id)
        dest.writeString(imageUrl)
        dest.writeInt(if (enabled) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<MediaItem> {
        override fun createFromParcel(parcel: Parcel): MediaItem {
            // Reads and drops the leading int that writeToParcel writes first; without this read,
            // every later field would be read from the wrong position.
            parcel.readInt()
            val mediaItem = MediaItem()
            mediaItem.description = parcel.readString()
            mediaItem.source = parcel.readString()
            // A null read keeps the constructor's default name rather than storing null.
            mediaItem.displayName = parcel.readString() ?: mediaItem.displayName
            // The TokenPair class loader is needed to rebuild the nested Parcelable.
            mediaItem.thumbnail = parcel.readParcelable(TokenPair::class.java.classLoader)
            mediaItem.title = parcel.readString()
            mediaItem.type = parcel.readInt()
            mediaItem.artist = parcel.readString()
            mediaItem.album = parcel.readString()
            // A null list written by writeStringList comes back as null here, not as an empty
            // list.
            mediaItem.tags = parcel.createStringArrayList()
            mediaItem.playing = parcel.readInt() != 0
            mediaItem.url = parcel.readString()
            mediaItem.id = parcel.readString()
            mediaItem.imageUrl = parcel.readString()
            mediaItem.enabled = parcel.readInt() != 0
            return mediaItem
        }

        override fun newArray(size: Int): Array<MediaItem?> {
            // Returns an array of nulls sized for the framework to fill.
            return arrayOfNulls(size)
        }
    }
}
