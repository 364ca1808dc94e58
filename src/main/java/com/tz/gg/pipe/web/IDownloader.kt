/*
 * Defines the contract for a download service obtained through the router, plus a value type for
 * one download. DownloadTask derives equality and hashing from both code and url. Two tasks that
 * match on both fields therefore count as one entry in sets and map keys.
 */
package com.tz.gg.pipe.web

import com.alibaba.android.arouter.facade.template.IProvider

import com.shared.builders.codec.impl.BuilderStrings
import com.shared.strings.codec.impl.EncodedStrings

/**
 * 下载器的对外服务接口
 *
 * @property code Int 下载项code
 * @property url String 下载链接
 */
interface IDownloader: IProvider {

    class DownloadTask(val code: Int, val url: String) {

        /**
         * Uses the 31-multiplier combination. For example, code 3 with a url hash h gives 93 + h.
         * This must stay in step with equals, which compares the same two fields.
         */
        override fun hashCode(): Int {
            var result = code
            result = 31 * result + url.hashCode()
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DownloadTask) return false
            if (code != other.code) return false
            if (url != other.url) return false
            return true
        }

        /**
         * Appends a label before code and another before url, then lets BuilderStrings.finish
         * produce the returned text from the builder.
         */
        override fun toString(): String {
            val builder = StringBuilder()
                .append(EncodedStrings.decode(byteArrayOf(), 52)).append(code)
                .append(EncodedStrings.decode(byteArrayOf(), 51)).append(url)
            return BuilderStrings.finish(byteArrayOf(79), 102, builder)
        }

    }

    /**
     * 根据url下载一个文件
     *
     */
    fun download(url: String)
}
