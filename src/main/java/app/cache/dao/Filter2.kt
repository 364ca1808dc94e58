/*
 * Pairs a name with a suspending Boolean check; the mutable version, declared outside the
 * constructor, is left out of equals, hashCode and copy.
 */
package app.cache.dao

data class Filter2(
    val name: String,
    val block: suspend () -> Boolean,
){
    var version = 1
}
