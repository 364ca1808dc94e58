package app.core.provider

import app.core.model.DataRecord
import app.data.store.PhraseRepository
import app.data.store.SessionStore
import app.running.core.data.model.Quota
import app.running.core.data.model.Stamp

// The puzzle builder and the loaders call the phrase repository and the session store by the names
// below; they are the repository's and the store's own members.

/** The phrase repository. */
fun LazyModules.phraseDao(): PhraseRepository = service

/** A first idiom of a puzzle. */
fun PhraseRepository.fetchRecord(): DataRecord? = getFallback()

/** An idiom that has [value] at character [position], asked with the first idiom's [title]. */
fun PhraseRepository.queryRecord(position: Int, value: String, title: String, threshold: Float): DataRecord? =
    findPhrases(position, value, title, threshold)

/** Up to [count] other characters for character [position], besides [value]: the wrong options. */
fun PhraseRepository.queryTags(position: Int, value: String, count: Int, threshold: Float): List<String> =
    getPhrases(position, value, count, threshold)

/** Today's answer quota. */
fun SessionStore.getKey(): Quota = loadSession()

/** The play counts. */
fun SessionStore.getValue(): Stamp = loadSettings()
