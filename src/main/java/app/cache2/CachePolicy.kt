package app.cache2

/**
 * How the app reads the state codes of the ad SDK's config loads (the SDK's CFGCODE as a number):
 * a load still running, an expired config, a config in force, and a failure after which the config
 * may be dropped. The app's [AppInfo] gives one ([AppInfo.getCacheFlags]).
 */
interface CachePolicy {
    fun isStale(value: Int): Boolean
    fun isLoaded(value: Int): Boolean
    fun isPinned(value: Int): Boolean
    fun isEvictable(value: Int): Boolean
}
