/*
 * Groups a folder's id and name with a nullable list of filters.
 */
package app.cache.dao

data class Folder(
    val id: String,
    val name: String,
    val filters: List<Filter2>?,
){
}
