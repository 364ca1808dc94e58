/*
 * Extension that stores history text in a file resolved inside this cache directory.
 */
package app.news.baidu

import app.storage2.TextFiles

/**
 * 把 [content] 写入 [fileName] 对应的历史文件。
 *
 * 内容为空时不写文件，直接返回 false；否则返回写入结果。
 */
suspend fun NewsCacheDir.writeHistory(
    fileName: String,
    content: String?
): Boolean {
    if (content.isNullOrEmpty()) return false
    val file = NewsCacheDir.locateCacheFile(this, fileName)
    return TextFiles.writeText(file.path, content)
}
