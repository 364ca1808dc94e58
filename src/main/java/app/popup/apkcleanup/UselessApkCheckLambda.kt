/*
 * Scans installed apps and keeps those that are enabled or were installed more than three days
 * ago. It sorts the kept apps by name, descending, and stores them in the popup scenes' task list.
 * It then builds a prompt from decoded text holding the list's size, colors that size, and hands
 * the result to the scene's delegate record. The size is read back through getTaskList, so the
 * list must be set before the count is taken.
 */
package app.popup.apkcleanup

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import app.ui.base.AppComponentHolder
import app.crash.LogHelper
import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import app.feature.scenes.impl.ui.popup.data.AppItem
import app.util2.AppScanner
import app.strings.lookup.codes.decoder.StringDecoder

internal class UselessApkCheckLambda(
    private val popupScenes: ApkUselessPopupScenes
) {
    /**
     * Returns true once the prompt has been set on the record.
     */
    fun invoke(): Boolean {
        val apps = AppScanner.loadApps()
        val validApps = ArrayList<AppItem>()
        for (appItem in apps) {
            val packageName = appItem.packageName
            val installTime = appItem.installTime
            val appInfo = AppComponentHolder.baseAppComponent.getContext()
            // A package that cannot be looked up yields null, which counts as not enabled, so that
            // app is kept only if it passes the age test.
            val applicationInfo = try {
                appInfo.getPackageManager().getApplicationInfo(packageName, 0)

            } catch (e: Exception) {
                null
            }
            val isAppEnabled = applicationInfo?.enabled ?: false
            // Age since install in milliseconds; an install time in the future gives a negative
            // value, which fails the age test.
            val timeDiff = System.currentTimeMillis() - installTime

            // 使用 LogHelper 输出日志
            LogHelper.info(
                StringDecoder.decode(
                    ByteArray(0),
                    245
                ), StringDecoder.decode(
                    ByteArray(0),
                    124
                ) + isAppEnabled + StringDecoder.decode(
                    ByteArray(0),
                    179
                ) + timeDiff
            )

            // 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms, which fits in an Int; a disabled app
            // installed four days ago (345,600,000 ms) is kept.
            val valid = isAppEnabled || timeDiff > (3 * 24 * 60 * 60 * 1000)
            if (valid) {
                validApps.add(appItem)
            }
        }
        val processedItems = validApps.sortedWith(ApkItemComparator())
        popupScenes.taskListHolder.set(processedItems)
        // Falls back to 0 when getTaskList returns null.
        val formattedQuantity = popupScenes.getTaskList()?.size ?: 0
        val formattedQuantity1 = formattedQuantity.toString()
        val builder = StringBuilder()
        BuilderStringDecoder.appendDecoded(ByteArray(0), 164, builder, formattedQuantity1)
        val content = BuilderStringDecoder.appendDecodedToString(ByteArray(0), 88, builder)
        val record = popupScenes.getDelegate()
        val colorValue = Color.parseColor(Base64Decryptor.decodeBase64(ByteArray(0), 99))
        val substrings = arrayOf(formattedQuantity1)
        val color = colorValue
        val spannableString = SpannableString(content)

        // A parsed color of 0, which is fully transparent, skips the highlighting.
        if (color != 0) {
            for (substring in substrings) {
                if (substring == null) continue
                // Only the first match gets the span, so if the surrounding text already contains
                // the same digits, those earlier digits are colored instead.
                val index = content.indexOf(substring)
                if (index < 0) break
                val end = index + substring.length
                spannableString.setSpan(
                    ForegroundColorSpan(color),
                    index,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        record.setPrompt(spannableString)
        return true
    }

    // 按 appName 降序排列
    internal class ApkItemComparator : Comparator<AppItem> {
        override fun compare(
            o1: AppItem,
            o2: AppItem
        ): Int {
            // Swapping o2 and o1 reverses the natural order, so "Zoo" comes before "Apple".
            return compareValues(o2.appName, o1.appName)
        }
    }
}
