/*
 * Supplies fixed award ranges and maps a percentage, by 10-point bands, either to a random step
 * count or to a record index.
 */
package app.award.model.impl

class TierRules : AwardTable {
  override fun getRecords(): List<IntRange> =
      listOf(
        IntRange(400, 600),
        IntRange(300, 400),
        IntRange(200, 300),
        IntRange(100, 200),
        IntRange(30, 50),
        IntRange(10, 25),
      )
  override fun findIndexBelow(percent: Float): Int {
    return when {
      // Bands are tested top-down, so a shared boundary such as 40 falls in the lower band and
      // draws from 7..15, with both ends inclusive.
      percent >= 0f && percent <= 40f -> (7..15).random()

      percent >= 40f && percent <= 50f -> (3..7).random()

      percent >= 50f && percent <= 60f -> (2..5).random()

      percent >= 60f && percent <= 70f -> (2..3).random()

      percent >= 70f && percent <= 80f -> 2

      percent >= 80f && percent <= 90f -> (1..2).random()

      else -> 1
    }
  }

  /**
   * Values above 90 or below 0 fall to index 5, the last of the six ranges.
   */
  override fun findIndexAbove(percent: Float): Int {
    return when {
      percent >= 0f && percent <= 40f -> 0

      percent >= 40f && percent <= 50f -> 1

      percent >= 50f && percent <= 60f -> 2

      percent >= 60f && percent <= 70f -> 3

      percent >= 70f && percent <= 80f -> 4

      percent >= 80f && percent < 90f -> 5

      percent >= 80f && percent == 90f -> 5

      else -> 5
    }
  }
}
