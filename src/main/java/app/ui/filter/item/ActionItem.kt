/*
 * Holds one row's icon resource, title, optional subtitle and Runnable action.
 */
package app.ui.filter.item

data class ActionItem(
    val iconRes: Int,
    val title: String,
    val subtitle: String?,
    val action: Runnable
)
