package com.mc.cpyr.lib_common.http.response

import app.crypto.builder.BuilderStringDecoder
import app.crypto.base64.Base64Decryptor
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import app.strings.lookup.codes.decoder.StringDecoder

data class DrawConfigBean(
    @SerializedName("errmsg")
    val errmsg: String?,
    @SerializedName("error")
    val error: Int?,
    @SerializedName("data")
    val `data`: Data?
) : Serializable {

    override fun toString(): String {
        val builder = StringBuilder()
            .append(Base64Decryptor.decrypt(byteArrayOf(), 97)).append(errmsg)
            .append(Base64Decryptor.decrypt(byteArrayOf(), 136)).append(error)
            .append(Base64Decryptor.decrypt(byteArrayOf(), 124)).append(`data`)
        return BuilderStringDecoder.build(byteArrayOf(-8), 209, builder)
    }

    data class Data(
        @SerializedName("timestamp")
        private val timestamp: String?,
        @SerializedName("loginDays")
        private val loginDays: Int?,
        @SerializedName("descriptionUrl")
        private val descriptionUrl: String?,
        @SerializedName("withdrawActivity")
        private val withdrawActivity: ArrayList<Any>?,
        @SerializedName("withdrawHistory")
        private val withdrawHistory: ArrayList<Any>?,
        @SerializedName("sign")
        private val sign: String?
    ) {

        override fun toString(): String {
            val builder = StringBuilder()
                .append(StringDecoder.decode(byteArrayOf(), 222)).append(timestamp)
                .append(StringDecoder.decode(byteArrayOf(), 215)).append(loginDays)
                .append(StringDecoder.decode(byteArrayOf(), 74)).append(descriptionUrl)
                .append(Base64Decryptor.decrypt(byteArrayOf(), 215)).append(withdrawActivity)
                .append(StringDecoder.decode(byteArrayOf(), 19)).append(withdrawHistory)
                .append(Base64Decryptor.decrypt(byteArrayOf(), 89)).append(sign)
            return BuilderStringDecoder.build(byteArrayOf(-73), 158, builder)
        }
    }

}
