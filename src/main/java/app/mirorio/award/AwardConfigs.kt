/*
 * Holds two weighted pickers, one of text entries and one of award types, each built on first read
 * and then kept for the life of the AwardConfigs instance. The factory objects fill a new
 * WeightedPicker; the lazy properties call them once.
 */
package app.mirorio.award

import app.debug.WeightedPicker
import com.mc.cpyr.lib_common.dialog.GameAwardType
import oO0O0O0.oo00OOOO.o000OOO

class AwardConfigs {

    /**
     * Being a function object, it can be handed straight to lazy; each call of invoke builds a new
     * picker.
     */
    object TextListFactory : () -> WeightedPicker<String> {
        override fun invoke(): WeightedPicker<String> = WeightedPicker<String>().apply {
            // The five weights total 130, and the last entry alone carries 70 of them.
            this.add(WeightedPicker.WeightedItem(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 114)), 10)
            this.add(WeightedPicker.WeightedItem(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 85)), 10)
            this.add(WeightedPicker.WeightedItem(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 64)), 20)
            this.add(WeightedPicker.WeightedItem(o000OOO.oOooo0O(byteArrayOf(), 61)), 20)
            this.add(WeightedPicker.WeightedItem(Oooo.oOO0oOoO.o0OOo000.o0oo0000.o0oo0000.o0oo0000.o0oo0000(byteArrayOf(), 138)), 70)
        }
    }

    object AwardListFactory : () -> WeightedPicker<GameAwardType> {
        override fun invoke(): WeightedPicker<GameAwardType> = WeightedPicker<GameAwardType>().apply {
            // Weights 20, 40 and 40 total 100, so the gift bag and gold each carry twice the red
            // packet's weight.
            this.add(WeightedPicker.WeightedItem(GameAwardType.REDPACKET), 20)
            this.add(WeightedPicker.WeightedItem(GameAwardType.GIFTBAG), 40)
            this.add(WeightedPicker.WeightedItem(GameAwardType.GOLD), 40)
        }
    }

    /**
     * lazy with its default mode runs the factory at most once per instance, even if threads race
     * on the first read.
     */
    val textList: WeightedPicker<String> by lazy(TextListFactory)
    val awardList: WeightedPicker<GameAwardType> by lazy(AwardListFactory)

    /** The letter list under the name PopupViewModel reads it by. */
    val randomLetters: WeightedPicker<String>
        get() = textList
}
