/*
 * Draws badge labels over the wallet's reward views. After a short wait it clears the overlay,
 * then pairs child i of the rewards container with adapter item i. For each item whose amount is
 * below 5 it inflates a label showing the smaller of dayNum and totalNum and pins it at two-thirds
 * of that child's width. Items at 5 or more, and children without a matching SelectableItem, get
 * no label.
 */
package app.wallet.ui.item

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.crypto.base64.Base64Decryptor
import app.wallet.databinding.WalletBinding
import com.mc.cpyr.rpg.main.ui.wallet.WalletFragment
import com.xandroidmw.zxctsoptic.R
import kotlinx.coroutines.delay
import oO0O0O0.oo00OOOO.o000OOO

suspend fun refreshItemsCoroutine(fragment: WalletFragment) {
    // Suspends for 200 ms before reading child positions and sizes.
    delay(200)

    val 广告计数 = WalletFragment.placeholderValue

    (fragment.binding as WalletBinding).overlay.removeAllViews()

    val viewGroup = (fragment.binding as WalletBinding).rewards
    val childCount = viewGroup.childCount
    // The range is inclusive, so the last pass has i equal to childCount; getChildAt then returns
    // null and the check below skips it.
    for (i in 0..childCount) {
        val view: View? = (fragment.binding as WalletBinding).rewards.getChildAt(i)
        if (view != null) {
            // Stays false unless a label text is set, so null items and amounts of 5 or more add
            // nothing.
            var bl: Boolean? = false

            // A label is inflated for every non-null child, even when it is not added afterwards.
            val inflate = fragment.layoutInflater.inflate(R.layout.b8t, null, false)
            val findViewById = inflate.findViewById<TextView>(R.id.l8)

            val selectableItem = fragment.adapter.items[i] as? SelectableItem

            if (selectableItem != null) {
                // The amount string is parsed as a float: "12.5" adds no label, while "0.3" does.
                if (selectableItem.payload.amount.toFloat() >= 5) {
                    bl = false
                } else {
                    // A remaining count of 0 gets its own fixed text.
                    if (0 == kotlin.math.min(selectableItem.payload.dayNum, selectableItem.payload.totalNum)) {
                        findViewById.text = Base64Decryptor.decodeBase64(byteArrayOf(), 121)
                    } else {
                        val min = kotlin.math.min(selectableItem.payload.dayNum, selectableItem.payload.totalNum)
                        // A value of -1 gets another fixed text.
                        if (min == -1) {
                            findViewById.text = o000OOO.oOooo0O(byteArrayOf(), 228)
                        } else {
                            // Otherwise the text is a prefix plus the count, e.g. dayNum 3 and
                            // totalNum 1 give the prefix followed by "1".
                            findViewById.text =
                                Base64Decryptor.decodeBase64(byteArrayOf(), 92) + kotlin.math.min(selectableItem.payload.dayNum, selectableItem.payload.totalNum) + ""
                        }
                    }
                    bl = true
                }
            }
            if (bl == true) {
                // A child at x 40 with width 300 puts the label at 40 + 200 = 240.
                inflate.setX(view.getX() + (view.width * 2).toFloat() / 3)
                inflate.setY(view.getY())
                (fragment.binding as WalletBinding).overlay.addView(
                    inflate,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                )
            }
        }
        // Ends the loop after the extra out-of-range pass.
        if (i == childCount) {
            break
        }
    }
}
