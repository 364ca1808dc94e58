package app.common.util

import java.math.BigDecimal
import java.math.RoundingMode

/** Amounts shown with a fixed number of decimals (rounded down, as a balance is never shown higher). */
object NumberFormatter {
    @JvmStatic
    fun format(value: Float, digits: Int): String =
        BigDecimal(value.toString()).setScale(digits, RoundingMode.DOWN).toPlainString()
}
