/*
 * Describes one node of a menu tree: its label, key, icon, display order and depth, with links to
 * a parent and to children.
 */
package app.auth.result

import android.graphics.drawable.Drawable
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder

/**
 * As a data class, equality and hashing cover all eight constructor fields, though toString prints
 * only some of them.
 */
data class MenuItem(
    // 类型
    var type: Int? = 1,
    // 显示
    @JvmField
    var label: String = "",
    // 定位器
    @JvmField
    var key: String = "",
    @JvmField
    // 图标
    var icon: Drawable? = null,
    @JvmField
    // 显示顺序
    var position: Long = 0,
    @JvmField
    // 父节点
    var parent: CoroutineFunction? = null,
    // 子节点
    var children: List<DownloadTask>? = null,
    @JvmField
    // 层级
    var level: Int = -1
) {
    override fun toString(): String {
        // Prints null for the child count when no child list is set.
        return Base64Decryptor.decrypt(byteArrayOf(), 138) + type +
            Base64Decryptor.decrypt(byteArrayOf(), 170) + label +
            StringDecoder.decode(byteArrayOf(), 6) + key +
            Base64Decryptor.decrypt(byteArrayOf(), 162) + position +
            Base64Decryptor.decrypt(byteArrayOf(), 16) + children?.size
    }
}
