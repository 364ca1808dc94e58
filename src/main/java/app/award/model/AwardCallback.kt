/*
 * Declares the callback that receives an award amount, threshold and type.
 */
package app.award.model

import com.mc.cpyr.lib_common.dialog.GameAwardType

interface AwardCallback {
    fun onAward(amount: Float, minThreshold: Int, awardType: GameAwardType)
}
