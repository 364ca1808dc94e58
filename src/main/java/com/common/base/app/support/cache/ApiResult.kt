package com.common.base.app.support.cache

/** The red-packet detail reads the packet being opened from the memory cache the conversation list fills. */
typealias ApiResult = app.store.local.cache.core.memory.DataCache
