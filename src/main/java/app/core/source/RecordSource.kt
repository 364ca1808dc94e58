/*
 * Room DAO over the phrase table that picks rows and values in random order. The list queries
 * return up to a limit of distinct values from one column, leaving out one given value. The
 * resolve queries return one random row that shares a column value but has another title, or null
 * when none matches.
 */
package app.core.source

import app.core.model.DataRecord
import androidx.room.Dao
import androidx.room.Query

/** The idiom queries (PhraseRepositoryImpl): a character of position 0..3 is subtitle, path, uri, mimeType. */
@Dao
interface RecordSource {

    /**
     * GROUP BY makes the values distinct, so fewer than orientation can come back: with two other
     * subtitles and a limit of 3, the list has 2 entries.
     */
    @Query("SELECT subtitle FROM phrase WHERE subtitle != :order GROUP BY subtitle ORDER BY RANDOM() LIMIT :orientation")
    fun listTitles(order: String, orientation: Int): List<String>

    /**
     * Unlike the other list queries, orientation is the value left out here and order is the
     * limit.
     */
    @Query("SELECT mimeType FROM phrase WHERE mimeType != :orientation GROUP BY mimeType ORDER BY RANDOM() LIMIT :order")
    fun listPaths(orientation: String, order: Int): List<String>

    @Query("SELECT uri FROM phrase WHERE uri != :order GROUP BY uri ORDER BY RANDOM() LIMIT :orientation")
    fun listUris(order: String, orientation: Int): List<String>

    @Query("SELECT path FROM phrase WHERE path != :order GROUP BY path ORDER BY RANDOM() LIMIT :orientation")
    fun listNames(order: String, orientation: Int): List<String>

    @Query("SELECT * FROM phrase WHERE mimeType = :key AND title != :type ORDER BY RANDOM() LIMIT 1")
    fun resolveArtist(key: String, type: String): DataRecord?

    @Query("SELECT * FROM phrase WHERE subtitle = :type AND title != :key ORDER BY RANDOM() LIMIT 1")
    fun resolveAlbum(type: String, key: String): DataRecord?

    @Query("SELECT * FROM phrase WHERE path = :type AND title != :key ORDER BY RANDOM() LIMIT 1")
    fun resolveGenre(type: String, key: String): DataRecord?

    @Query("SELECT * FROM phrase WHERE uri = :key AND title != :type ORDER BY RANDOM() LIMIT 1")
    fun resolveTrack(key: String, type: String): DataRecord?

    @Query("SELECT * FROM phrase ORDER BY RANDOM() LIMIT 1")
    fun resolveDefault(): DataRecord?
}
