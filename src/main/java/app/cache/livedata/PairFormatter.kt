/*
 * Formats a pair as name=value; a null value prints as null.
 */
package app.cache.livedata

val PairFormatter: (Pair<String, String?>) -> CharSequence = { "${it.first}=${it.second}" }
