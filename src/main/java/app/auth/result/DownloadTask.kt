/*
 * Holds the state of one download as a mutable data class, so equals, hashCode and copy use all
 * twelve constructor properties, while toString prints only some of them.
 */
package app.auth.result

import android.net.Uri
import app.crypto.base64.Base64Decryptor
import app.ui.model.data.ScreenBinding
import app.strings.lookup.codes.decoder.StringDecoder

// 下载任务模型
data class DownloadTask(
    // 基本信息
    var url: String = "",
    var status: Int = 0,
    var position: Int = 0,
    var title: String = "",
    var description: String = "",

    // 进度信息
    var downloadedBytes: Long = 0,
    var totalBytes: Long = 0,

    // 文件路径
    var filePath: String = "",

    // 元数据
    var metadata: ScreenBinding? = null,
    var priority: Int = -1,
    var localUri: Uri? = null,
    var checksum: String = "",
) {
    // 只输出部分字段
    override fun toString(): String {
        // Each of the seven printed values follows a label from Base64Decryptor or StringDecoder;
        // downloadedBytes, metadata, priority, localUri and checksum are never printed.
        return Base64Decryptor.decrypt(byteArrayOf(), 6) + url +
            StringDecoder.decode(byteArrayOf(), 86) + status +
            Base64Decryptor.decrypt(byteArrayOf(), 50) + position +
            StringDecoder.decode(byteArrayOf(), 127) + title +
            Base64Decryptor.decrypt(byteArrayOf(), 178) + description +
            StringDecoder.decode(byteArrayOf(), 87) + totalBytes +
            StringDecoder.decode(byteArrayOf(), 77) + filePath
    }
}
