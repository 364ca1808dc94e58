package app.popup.apkcleanup

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import com.storage.file.util.size.format.SizeFormatter
import app.strings.lookup.codes.decoder.StringDecoder

suspend fun ApkUselessPopupScenes.cleanUselessApk() {
    var size: Long = 0
    findUselessApks()?.forEach {
        if (SizeFormatter.delete(it.file)) size += it.size
    }
    taskList.set(null)
    val sz = SizeFormatter.format(size)
    val builder = StringBuilder()
    BuilderStringDecoder.appendDecoded(byteArrayOf(), 62, builder, sz)
    val text = BuilderStringDecoder.buildDecoded(byteArrayOf(), 195, builder)

    delegate.footer = StringDecoder.decode(byteArrayOf(), 83)
    delegate.note = SpannableString(text).apply {
        val color = Color.parseColor(Base64Decryptor.decodeBase64(byteArrayOf(), 79))
        if (color != 0) {
            for (key in arrayOf<String?>(sz)) {
                if (key != null) {
                    val index = text.indexOf(key)
                    if (index < 0) break
                    setSpan(
                        ForegroundColorSpan(color),
                        index,
                        index + key.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
    }
}
