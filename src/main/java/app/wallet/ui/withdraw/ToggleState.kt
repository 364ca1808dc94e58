package app.wallet.ui.withdraw

/**
Holds whether a list item is shown as enabled.
@param enabled flag indicating if the item is enabled
 */
data class ToggleState(var enabled: Boolean)
