/*
 * Mutable selected and expanded flags, whose fields are changed in place.
 */
package app.ui.filter.model

data class FilterFlags(
    var selected: Boolean,
    var expanded: Boolean
)
