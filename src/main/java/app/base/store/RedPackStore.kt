package app.base.store

/** The red-pack store is the memory cache the conversation list and the red-packet detail share. */
typealias RedPackStore = app.store.local.cache.core.memory.DataCache
