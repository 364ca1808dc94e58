package Oooo.ooOoo0OO.Ooooo00.o0oo0000.o0OOo000.o0oo0000

/** What the key-value store answers a put with (CacheManager.store), under the name CooldownViewModel's consumer names it. */
typealias o0OOo000 = app.core.base.common.storage.kv.StoredValue
