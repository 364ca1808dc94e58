/*
 * Parses a JSON string into a Status with the provider's Gson, stores it as stepRecord and copies
 * its values into the provider's step fields. After that it starts the step sensor. A parse
 * failure is logged and yields an all-zero Status.
 */
package Oooo.Oooooo0.o0oo0000.oOOo0Oo.o0oo0000.step

import app.crypto.base64.Base64Decryptor
import app.cache.expiry.DateUtils
import app.feature.core.util.scene.SceneIdle
import app.feature.core.util.scene.SceneResult
import app.feature.core.util.scene.SceneState
import app.strings.lookup.codes.decoder.StringDecoder
import io.reactivex.rxjava3.functions.Consumer

internal class StatusParser(private val view: StepProvider) : Consumer<String> {
    override fun accept(s: String) {
        s?.let {
            view.stepRecord = try {
                view.getGson().fromJson(s, Status::class.java)
            } catch (e: Exception) {
                StepProvider.logger.withTag(StepProvider.TAG).error(StringDecoder.decode(byteArrayOf(), 131) + e.message + "]")
                Status()
            }

            // A record whose timestamp fails the day check is replaced by an empty one
            val state: SceneState = if (DateUtils.isDifferentDay(view.stepRecord.timestamp)) {
                view.stepRecord = Status()
                view.firstSensorValue += view.stepRecord.count
                SceneResult(Unit)
            } else {
                SceneIdle
            }

            // Only the same-day case takes the stored total. For example, a total of 500 gives a
            // firstSensorValue of 500.
            when (state) {
                is SceneResult<*> -> {}

                SceneIdle -> view.firstSensorValue = view.stepRecord.total
            }

            // After a day change, both values come from the reset record and become 0.
            view.currentSteps = view.stepRecord.count
            view.baseSteps = view.stepRecord.level
            StepProvider.logger.withTag(StepProvider.TAG).info(Base64Decryptor.decodeBase64(byteArrayOf(), 10) + view.currentSteps + StringDecoder.decode(byteArrayOf(), 159) + view.firstSensorValue + StringDecoder.decode(byteArrayOf(), 62) + view.baseSteps + "]")
        }
        // Runs last, so the sensor starts only after the provider's step fields are set.
        StepProvider.startStepSensor(view)
    }
}
