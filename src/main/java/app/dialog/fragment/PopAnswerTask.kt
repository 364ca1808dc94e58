/*
 * Runnable that, once the reward pop's ad has finished, asks GoldBalanceHelper to update the gold
 * balance and then switches the pop into its answer state. All inputs come from
 * owner.confirmListener: the fragment, goldType, amount and source. The returned LiveData is
 * observed with the fragment as lifecycle owner. The change is therefore applied only while the
 * fragment is at least started, and the observer is removed when the fragment is destroyed. If
 * adFinished is false, run does nothing.
 */
package app.dialog.fragment

import androidx.lifecycle.LiveData
import app.debug.EventDispatcher
import app.config2.GoldBalanceHelper
import app.module.main.feature.reward.pop.state.PopState
import app.ads.model.RewardInfo
import app.crypto.builder.BuilderStringDecoder
import app.crypto.base64.Base64Decryptor
import com.mc.cpyr.running.common.gen.pop.PopType
import androidx.lifecycle.Observer
import app.strings.lookup.codes.decoder.StringDecoder

class PopAnswerTask(val owner: AdStatusListener) : Runnable {
    override fun run() {
        val fragment: RewardPopFragment = owner.confirmListener.fragment
        // The whole update is skipped when the ad has not finished, and run makes no second
        // attempt.
        if (fragment.adFinished) {
            // The amount is passed as a String; if null LiveData comes back, nothing is observed
            // and the fragment's state stays unchanged.
            val data: LiveData<RewardInfo>? = GoldBalanceHelper.updateBalance(
                fragment.requireContext(),
                owner.confirmListener.goldType,
                owner.confirmListener.amount.toString(),
                Base64Decryptor.decodeBase64(ByteArray(0), 211),
                owner.confirmListener.source
            )
            data?.observe(
                fragment,
                Observer<RewardInfo?> {
                    // Logging follows the same split as AdBaseDialogFragment: nothing for EMPTY,
                    // the builder logger for ANSWER, and EventDispatcher for any other type.
                    if (PopState.popType !== PopType.EMPTY) {
                        if (PopState.popType === PopType.ANSWER
                        ) {
                            BuilderStringDecoder.logMessage(
                                StringDecoder.decodeString(ByteArray(0), 123),
                                Base64Decryptor.decodeBase64(ByteArray(0), 240),
                                BuilderStringDecoder.decodeBuilder(
                                    ByteArray(0),
                                    11,
                                    java.lang.StringBuilder()
                                        .append(
                                            Base64Decryptor.decodeBase64(
                                                ByteArray(0),
                                                222
                                            )
                                        )
                                        .append(PopState.popType.value)
                                )
                            )
                        } else {
                            EventDispatcher.log(
                                Base64Decryptor.decodeBase64(ByteArray(0), 251) + PopState.popType.value + StringDecoder.decodeString(
                                    ByteArray(0),
                                    253
                                )
                            )

                        }
                    }
                    // Both flags are set before showState, so they already hold when the fragment
                    // redraws with the amount and true.
                    owner.confirmListener.fragment.answerMode = true
                    owner.confirmListener.fragment.canDismiss = false
                    owner.confirmListener.fragment.showState(
                        owner.confirmListener.amount,
                        true
                    )
                }
            )
        }
    }
}
