package app.toolkit.core.lib.cache.data

/** What the cache store answers to a save: the key and the text kept under it. */
class CacheResult(val key: String, val value: String?)
