package app.ad.config

/** Fetches the ad position list from the ad SDK's config ([ConfigHelper.fetchConfig]); the SDK's config listener runs it. */
class Fetcher {
    suspend fun run() {
        ConfigHelper.fetchConfig()
    }
}
