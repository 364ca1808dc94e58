package app.ads.timer

import app.components.LazyHolder
import app.config.ConfigReader
import app.core.toggle.BaseToggle
import app.crypto.base64.Base64Decryptor
import app.crypto.builder.BuilderStringDecoder
import app.log.info
import app.storage2.AppHolder
import app.storage2.AppLogTag
import app.strings.lookup.codes.decoder.StringDecoder
import java.util.Calendar

class CountdownPolicy : BaseToggle() {
    override fun isActive() = getClampedRatio().let { it > 0f && it < 1f }

    // Waits until the configured point of the hour, or until the hour ends once that point has passed
    override fun getTimeout(direction: Int): Long {
        val ratio = ConfigReader.readFloat(0f)
        val targetSeconds = (ratio * 60 * 60).toInt()
        val currentSeconds = secondsIntoHour()
        val remaining =
            if (targetSeconds > currentSeconds) targetSeconds - currentSeconds
            else 3600 - currentSeconds
        AppLogTag.info(
            Base64Decryptor.decodeBase64(byteArrayOf(), 161), buildString {
                append(Base64Decryptor.decodeBase64(byteArrayOf(), 188))
                append(ratio)
                BuilderStringDecoder.appendTo(byteArrayOf(), 25, this, targetSeconds)
                BuilderStringDecoder.appendTo(byteArrayOf(), 244, this, currentSeconds)
                append(StringDecoder.decode(byteArrayOf(), 189))
                append(remaining)
            }
        )
        return remaining * 1000L
    }

    override suspend fun awaitState(): Boolean {
        val checker = LazyHolder.getInstance()
        val context = AppHolder.getContext()
        val currentState = try {
            checker.provider.value.isEnabled(context)
        } catch (error: Exception) {
            error.printStackTrace()
            false
        }
        AppLogTag.info(
            StringDecoder.decode(byteArrayOf(), 176),
            Base64Decryptor.decodeBase64(byteArrayOf(), 32) + currentState
        )

        val targetSeconds = (getClampedRatio() * 60 * 60).toInt()
        val targetState = targetSeconds > secondsIntoHour()
        AppLogTag.info(
            StringDecoder.decode(byteArrayOf(), 119),
            Base64Decryptor.decodeBase64(byteArrayOf(), 82) + currentState +
                StringDecoder.decode(byteArrayOf(), 209) + targetState
        )

        var applied = false
        if (currentState != targetState) {
            val writer = LazyHolder.getInstance()
            val writerContext = AppHolder.getContext()
            applied = try {
                writer.provider.value.setEnabled(writerContext, targetState)
            } catch (error: Exception) {
                error.printStackTrace()
                false
            }
            AppLogTag.info(
                StringDecoder.decode(byteArrayOf(), 26),
                StringDecoder.decode(byteArrayOf(), 107) + applied
            )
        }
        AppLogTag.info(
            StringDecoder.decode(byteArrayOf(), 220),
            StringDecoder.decode(byteArrayOf(), 40) + applied
        )
        return applied
    }

    fun secondsIntoHour(): Int {
        val calendar = Calendar.getInstance()
        return calendar.get(Calendar.MINUTE) * 60 + calendar.get(Calendar.SECOND)
    }

    fun getClampedRatio(): Float {
        val value = ConfigReader.readFloat(0f)
        return if (value < 0) 0f else if (value > 1) 1f else value
    }

    companion object {
        init {
            Base64Decryptor.decodeBase64(byteArrayOf(), 199)
        }
    }
}
