package app.core.source

import app.core.model.DataRecord

interface RecordSource {

    fun listTitles(order: String, orientation: Int): List<String>

    fun listPaths(orientation: String, order: Int): List<String>

    fun listUris(order: String, orientation: Int): List<String>

    fun listNames(order: String, orientation: Int): List<String>

    fun resolveArtist(key: String, type: String): DataRecord?

    fun resolveAlbum(type: String, key: String): DataRecord?

    fun resolveGenre(type: String, key: String): DataRecord?

    fun resolveTrack(key: String, type: String): DataRecord?

    fun resolveDefault(): DataRecord?
}
