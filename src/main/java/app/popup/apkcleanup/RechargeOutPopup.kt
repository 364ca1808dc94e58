package app.popup.apkcleanup

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import app.cache.dao.Filter2
import app.cache.dao.Folder
import app.cache.dao.Record
import app.scenes.popup.manager.Popup
import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import app.ad.lifecycle.BatteryMonitor
import com.xandroidmw.zxctsoptic.R
import kotlinx.coroutines.delay
import app.strings.lookup.codes.decoder.StringDecoder
import java.util.concurrent.TimeUnit

class RechargeOutPopup : Popup() {

    val countdownText: String

    init {
        val currentBattery = BatteryMonitor.info.level
        val totalDurationMs = TimeUnit.MINUTES.toMillis(13) + TimeUnit.HOURS.toMillis(27)

        // Full duration scaled by the battery percentage, in whole minutes
        val remainingMinutes = Math.round(totalDurationMs.toDouble() * currentBattery / 100.0) / 1000 / 60
        val hours = remainingMinutes / 60
        val minutes = remainingMinutes - 60 * hours

        countdownText = buildString {
            if (hours > 0) {
                append(hours)
                append(Base64Decryptor.decodeBase64(byteArrayOf(), 18))
            }
            append(minutes)
        }
    }

    override val icon: Int
        get() = R.drawable.ed3

    override fun getScene(): Folder {
        val sceneBuilder = mutableListOf<Filter2>()

        sceneBuilder.add(Filter2(StringDecoder.decode(byteArrayOf(), 132)) {
            delegate.footer = Base64Decryptor.decodeBase64(byteArrayOf(), 174)
            delay(700)
            true
        })

        sceneBuilder.add(Filter2(StringDecoder.decode(byteArrayOf(), 26)) {
            delay(700)
            true
        })

        return Folder(Base64Decryptor.decodeBase64(byteArrayOf(), 211), "", sceneBuilder)
    }

    override fun createDelegate(): Record {
        val prefix = Base64Decryptor.decodeBase64(byteArrayOf(), 33)
        val title = Base64Decryptor.decodeBase64(byteArrayOf(), 3)
        val iconText = StringDecoder.decode(byteArrayOf(), 162)
        val ctaButton = Base64Decryptor.decodeBase64(byteArrayOf(), 6)

        // 构建倒计时文案
        val countdownTextValue = BuilderStringDecoder.joinWithChar(StringBuilder(), countdownText, '\u949f')

        val body = BuilderStringDecoder.joinWithChar(
            StringBuilder().append(Base64Decryptor.decodeBase64(byteArrayOf(), 65)), countdownText, '\u949f'
        )

        fun SpannableString.findAndColor(keywords: Array<out String?>, colorInt: Int) {
            if (colorInt == 0) return
            keywords.forEach {
                if (it != null) {
                    val index = body.indexOf(it)
                    if (index == -1) return
                    setSpan(
                        ForegroundColorSpan(colorInt),
                        index,
                        index + it.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }

        val fullText = SpannableString(body).apply {
            findAndColor(arrayOf(countdownTextValue), Color.parseColor(StringDecoder.decode(byteArrayOf(), 202)))
        }

        val footer = Base64Decryptor.decodeBase64(byteArrayOf(), 185)

        return Record(4, prefix, title, "", iconText, ctaButton, fullText, footer, "").apply {
            index = 14
        }
    }
}
