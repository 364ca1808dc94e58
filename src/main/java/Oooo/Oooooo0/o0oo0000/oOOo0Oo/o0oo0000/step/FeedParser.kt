/*
 * Parses a JSON string into a FeedResponse with the provider's Gson and stores it as the
 * provider's stepHistory. It then logs the provider's currentSteps, firstSensorValue and
 * baseSteps, which it reads but never changes.
 */
package Oooo.Oooooo0.o0oo0000.oOOo0Oo.o0oo0000.step

import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

internal class FeedParser(private val view: StepProvider) : Consumer<String> {
    override fun accept(s: String) {
        s?.let {
            view.stepHistory = try {
                view.getGson().fromJson(s, FeedResponse::class.java)
            } catch (e: Exception) {
                StepProvider.logger.withTag(StepProvider.TAG).error(Base64Decryptor.decodeBase64(byteArrayOf(), 185) + e.message + "]")
                // The fallback is an empty item list with total 0, so stepHistory never keeps the
                // previous feed.
                FeedResponse(mutableListOf(), 0)
            }
            StepProvider.logger.withTag(StepProvider.TAG).info(Base64Decryptor.decodeBase64(byteArrayOf(), 41) + view.currentSteps + StringDecoder.decode(byteArrayOf(), 206) + view.firstSensorValue + Base64Decryptor.decodeBase64(byteArrayOf(), 153) + view.baseSteps + "]")
        }
    }
}
