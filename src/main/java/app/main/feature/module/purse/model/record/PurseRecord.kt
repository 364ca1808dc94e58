/*
 * Holds one purse entry as a title, a code and an integer amount.
 */
package app.main.feature.module.purse.model.record

data class PurseRecord(
    val title: String,
    val code: String,
    val amount: Int
)
