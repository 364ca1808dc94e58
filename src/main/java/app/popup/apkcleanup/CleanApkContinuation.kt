package app.popup.apkcleanup

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import app.format.size.SizeFormatter

// Deletes the pending package file, if any, and shows how much space was freed.
class CleanApkContinuation(private val scenes: AppInstallPopupScenes) {
  operator fun invoke() {
    val task = scenes.taskRef.get()
    var freed = 0L
    if (task != null) {
      if (SizeFormatter.delete(task.id)) {
        freed += task.size
      }
    }
    scenes.taskRef.set(null)
    val freedLabel = SizeFormatter.format(freed)
    val noteText = BuilderStringDecoder.toStringResult(emptyArray<Byte>().toByteArray(), 176, StringBuilder().apply {
      BuilderStringDecoder.append(emptyArray<Byte>().toByteArray(), 74, this, freedLabel)
    })
    scenes.record.footer = Base64Decryptor.decodeBase64(emptyArray<Byte>().toByteArray(), 87)
    scenes.record.note = buildColoredText(noteText, arrayOf<String>(freedLabel), Color.parseColor(Base64Decryptor.decodeBase64(emptyArray<Byte>().toByteArray(), 213)))
  }
}

// Colors the first occurrence of each key in the content; stops at the first key that is not found.
private fun buildColoredText(content: String, keys: Array<out String?>, color: Int): SpannableString {
  val spannable = SpannableString(content)
  if (color != 0) {
    for (key in keys) {
      if (key != null) {
        val start = content.indexOf(key)
        if (start < 0) {
          break
        }
        spannable.setSpan(ForegroundColorSpan(color), start, start + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
    }
  }
  return spannable
}
