/*
 * Runs one reward attempt for an item against a tag. If the repository's fallback accepts the pair
 * of labels, it bumps and saves the page's quota and stamp counters. For a gold result, it then
 * works out a gain from the gauge curve and passes the gain, the gold left and the award type to
 * the reward helper's listener and display. If the fallback rejects the pair, a toast is shown
 * instead.
 */
package app.phrase.ui.observers

import androidx.fragment.app.FragmentActivity
import app.award.model.impl.AwardPresenter
import app.award.model.impl.GaugeController
import app.core.provider.PhraseRewardHelper
import app.crypto.base64.Base64Decryptor
import app.strings.lookup.codes.decoder.StringDecoder
import app.debug.EventDispatcher
import app.running.core.data.model.Item
import app.running.core.data.model.Tag
import com.mc.cpyr.lib_common.dialog.GameAwardType
import kotlin.random.Random

class PhraseRewardCoroutine(
    private val viewModel: PhraseViewModel,
    private val item: Item,
    private val tag: Tag,
    private val activity: FragmentActivity
) {

    /**
     * 异步请求
     */
    suspend fun run() {
        if (viewModel.repository.getFallback().isAvailable(item.label, tag.label)) {
            // Equal labels mean gold, which also bumps spent and remaining on the key and second
            // on the value. Otherwise the result is a gift bag.
            val isGold = item.label == tag.label
            viewModel.pageLiveData.value?.let { pair ->
                pair.key.apply {
                    ++used
                    if (isGold) {
                        ++spent
                        ++remaining
                    }
                }
                pair.value.apply {
                    ++first
                    if (isGold) {
                        ++second
                    }
                }
                EventDispatcher.dispatch(
                    StringDecoder.decode(byteArrayOf(), 208),
                    mapOf(Base64Decryptor.decrypt(byteArrayOf(), 98) to pair.value.first.toString())
                )
                viewModel.repository.getStore().saveQuota(pair.key)
                viewModel.repository.getStore().saveStamp(pair.value)
                // LiveData setValue notifies observers even for the same object, which is what
                // makes the in-place increments visible.
                viewModel.pageLiveData.value = pair
            }
            if (!isGold) {
                EventDispatcher.AdSdkFacade.report(StringDecoder.decode(byteArrayOf(), 211))
            }
            val fallback = viewModel.rewardHelper.value as PhraseRewardHelper
            val activityRef = activity
            // The gold left is limit minus used, read after the increment above. For example,
            // limit 10 with used 3 gives 7, and missing page data gives 0.
            val gold = viewModel.pageLiveData.value?.run {
                key.limit - key.used
            } ?: 0
            fallback.buildRewardPool()
            var gain = 0.0f

            // The gain stays 0 for gift bags, when no gold is left, or when the curve has no
            // table.
            if (isGold && gold > 0) {
                val model = GaugeController.getInstance()
                model.initModel()
                val curve = model.model

                val table = curve.getTable()
                if (table != null) {
                    curve.getTable()
                        ?.findIndexBelow(curve.currentValue)
                    val step = if (table.getRecords().isNotEmpty()) {
                        var index =
                            table.findIndexAbove(curve.currentValue)
                        // findIndexAbove can return an index past the end, so it is clamped to the
                        // last record. A random value from that record becomes the step.
                        if (index > table.getRecords().size - 1) {
                            index = table.getRecords().size - 1
                        }
                        table.getRecords()[index].random(Random).toFloat()
                    } else {
                        curve.logger
                            .warn(AwardPresenter::class.java.simpleName + Base64Decryptor.decrypt(byteArrayOf(), 50))
                        1.0f
                    }
                    val multi = curve.scale
                    val f = step / multi
                    val secondary = curve.secondaryMinValue - curve.currentValue
                    // With step 10 and scale 100, f is 0.1. If the secondary gap is 0.5, the gain
                    // is 0.1. If the gap is 0.05, the gain is capped at 0.05. If the gap is zero
                    // or negative, the gain stays 0.
                    if (secondary - f > 0.0f) {
                        gain = f
                    } else if (secondary > 0.0f) {
                        gain = secondary
                    }
                    curve.logger.info(StringDecoder.decode(byteArrayOf(), 128) + gain)
                }
            }
            fallback.awardType = if (isGold) GameAwardType.GOLD else GameAwardType.GIFTBAG
            fallback.listener?.onAward(gain, gold, fallback.awardType)

            fallback.showReward(gain, activityRef)
        } else {
            viewModel.showToast(StringDecoder.decode(byteArrayOf(), 91))
        }
        // isRunning is reset on both the accepted and the rejected branch.
        viewModel.isRunning = false
    }
}
