package Oooo.Oooooo0.o0oo0000.oOOo0Oo.o0oo0000.step

import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder
import oO0Ooo.o0oo0000.o0oo0000.Oooooo0.Oooo_2

internal class FeedParser(private val view: StepProvider) : Oooo_2<String> {
    override fun accept(s: String?) {
        s?.let {
            view.stepHistory = try {
                view.gson.fromJson(s, FeedResponse::class.java)
            } catch (e: Exception) {
                StepProvider.logger.withTag(StepProvider.TAG).error(Base64Decryptor.decodeBase64(byteArrayOf(), 185) + e.message + "]")
                FeedResponse(mutableListOf(), 0)
            }
            StepProvider.logger.withTag(StepProvider.TAG).info(Base64Decryptor.decodeBase64(byteArrayOf(), 41) + view.currentSteps + StringDecoder.decode(byteArrayOf(), 206) + view.firstSensorValue + Base64Decryptor.decodeBase64(byteArrayOf(), 153) + view.baseSteps + "]")
        }
    }
}
