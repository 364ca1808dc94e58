/*
 * Callbacks a list screen invokes for retry, refresh and search, where the query may be null.
 */
package app.recycler.callback

interface ListCallback {
    fun onRetry()
    fun onRefresh()
    fun onSearch(query: String?)
}
