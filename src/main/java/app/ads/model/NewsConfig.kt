/*
 * Gson model for news settings that implements Config, parsing its stored strings into duration,
 * times and limit on every call.
 */
package app.ads.model

import com.google.gson.annotations.SerializedName
import app.config2.Config
import app.strings.lookup.codes.decoder.StringDecoder
import app.crypto.builder.BuilderStringDecoder

class NewsConfig : AdBase(), Config {
    @SerializedName("news_duration")
    private var newsDuration: String? = null

    @SerializedName("news_limit")
    private var newsLimit: String? = null

    @SerializedName("news_times")
    private var newsTimes: String? = null

    // Missing or non-numeric values fall back to the defaults.
    override fun getDuration(): Long = newsDuration?.let(String::toLongOrNull) ?: 15L

    /**
     * A null or unparseable news_times, for example "abc", yields 10.
     */
    override fun getTimes(): Int = newsTimes?.let(String::toIntOrNull) ?: 10

    override fun getLimit(): Int = newsLimit?.let(String::toIntOrNull) ?: 400

    /**
     * Compares the raw strings, not parsed values, so "15" and "015" differ although both give
     * duration 15.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NewsConfig ||
            newsTimes != other.newsTimes ||
            newsDuration != other.newsDuration ||
            newsLimit != other.newsLimit
        ) {
            return false
        }
        return true
    }

    /**
     * Folds the three field hashes in the order times, duration, limit with multiplier 31; all
     * fields null gives 0.
     */
    override fun hashCode(): Int {
        val result = newsTimes?.hashCode() ?: 0
        val result2 = (newsDuration?.hashCode() ?: 0) + result * 31
        return (newsLimit?.hashCode() ?: 0) + result2 * 31
    }

    /**
     * Appends a decoded label before each raw field, then returns what the builder decoder
     * produces from that builder.
     */
    override fun toString(): String {
        val builder = StringBuilder()
            .append(StringDecoder.decode(byteArrayOf(), 189)).append(newsTimes)
            .append(StringDecoder.decode(byteArrayOf(), 103)).append(newsDuration)
            .append(StringDecoder.decode(byteArrayOf(), 10)).append(newsLimit)
        return BuilderStringDecoder.decodeInto(byteArrayOf(), 21, builder)
    }
}
