/*
 * Holds an access token and a refresh token as one value that can travel in a Parcel.
 * writeToParcel writes the access token and then the refresh token, and the creator reads them
 * back in that same order, so the two sides must change together.
 */
package app.auth.fragment.model

import android.os.Parcel
import android.os.Parcelable
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder

class TokenPair constructor(val accessToken: String, val refreshToken: String) :
    Parcelable {
    @Suppress("NullableProblems")
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.accessToken)
        dest.writeString(this.refreshToken)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other == null || this::class != other::class) return false

        other as TokenPair

        if (accessToken != other.accessToken) return false
        if (refreshToken != other.refreshToken) return false

        return true
    }

    override fun hashCode(): Int {
        var result = accessToken.hashCode()
        result = 31 * result + refreshToken.hashCode()
        return result
    }

    override fun toString(): String {
        return Base64Decryptor.decodeBase64(byteArrayOf(), 64) + accessToken + StringDecoder.decode(byteArrayOf(), 137) + refreshToken + ")"
    }

    private class TokenPairCreator : Parcelable.Creator<TokenPair?> {
        override fun createFromParcel(source: Parcel): TokenPair {
            // readString returns null for a null entry in the Parcel, and the !! then throws, so a
            // parcel not produced by writeToParcel can fail here.
            return TokenPair(source.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int): Array<TokenPair?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        @Suppress("NullableProblems")
        val CREATOR: Parcelable.Creator<TokenPair?> = TokenPairCreator()
    }
}
