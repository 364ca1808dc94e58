package app.model.data

import android.os.Parcel
import android.os.Parcelable

import app.crypto.base64.Base64Decryptor

import app.crypto.builder.BuilderStringDecoder

import oO0O0O0.oo00OOOO.o000OOO

class ItemData(
    @JvmField val itemId: Long?,
    @JvmField val title: String?,
    @JvmField val author: String?,
    @JvmField val likeCount: Long?,
    @JvmField val url: String?,
    @JvmField val timestamp: Long,
    @JvmField val category: String?,
    @JvmField val summary: String?,
    @JvmField val imageUrl: String?,
    @JvmField val tag: String?
) : Parcelable {

    constructor() : this(0, "", "", 0, "", 0, "", "", "", null)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(itemId)
        parcel.writeString(title)
        parcel.writeString(author)
        parcel.writeValue(likeCount)
        parcel.writeString(url)
        parcel.writeLong(timestamp)
        parcel.writeString(category)
        parcel.writeString(summary)
        parcel.writeString(imageUrl)
        parcel.writeString(tag)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItemData) return false
        return itemId == other.itemId &&
                title == other.title &&
                author == other.author &&
                likeCount == other.likeCount &&
                url == other.url &&
                timestamp == other.timestamp &&
                category == other.category &&
                summary == other.summary &&
                imageUrl == other.imageUrl &&
                tag == other.tag
    }

    override fun hashCode(): Int {
        var result = itemId?.hashCode() ?: 0
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (author?.hashCode() ?: 0)
        result = 31 * result + (likeCount?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (summary?.hashCode() ?: 0)
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + (tag?.hashCode() ?: 0)
        return result
    }

    // Text pieces are decoded at runtime.
    override fun toString(): String {
        val builder = StringBuilder()
            .append(Base64Decryptor.decrypt(byteArrayOf(), 125)).append(itemId)
            .append(o000OOO.oOooo0O(byteArrayOf(), 162)).append(title)
            .append(o000OOO.oOooo0O(byteArrayOf(), 74)).append(author)
            .append(o000OOO.oOooo0O(byteArrayOf(), 6)).append(likeCount)
            .append(Base64Decryptor.decrypt(byteArrayOf(), 81)).append(url)
            .append(Base64Decryptor.decrypt(byteArrayOf(), 218)).append(timestamp)
            .append(Base64Decryptor.decrypt(byteArrayOf(), 42)).append(category)
            .append(o000OOO.oOooo0O(byteArrayOf(), 239)).append(summary)
            .append(o000OOO.oOooo0O(byteArrayOf(), 214)).append(imageUrl)
            .append(Base64Decryptor.decrypt(byteArrayOf(), 49)).append(tag)
        return BuilderStringDecoder.build(byteArrayOf(117), 92, builder)
    }

    companion object CREATOR : Parcelable.Creator<ItemData> {
        override fun createFromParcel(parcel: Parcel): ItemData = ItemData(
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Long::class.java.classLoader) as? Long,
            parcel.readString(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<ItemData?> = arrayOfNulls(size)
    }
}
