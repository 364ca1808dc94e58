/*
 * Contract for anything that can report how many pages it has.
 */
package app.gold.cache.pagecount

interface PageCountProvider {
    fun getPageCount(): Int
}
