/*
 * Category whose page count, as a PageCountProvider, is simply its id.
 */
package app.movement.model

import app.gold.cache.pagecount.PageCountProvider

data class Category(
    val id: Int,
    val name: String,
    val label: String
) : PageCountProvider {
    override fun getPageCount() = id
}
