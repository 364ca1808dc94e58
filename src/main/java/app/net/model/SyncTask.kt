package app.net.model

/**
 * One entry of the server's app-versions list (getAppVersions/V1), which
 * [app.cache.source.AppConfigManager.requestAppVersions] dispatches one by one. Nothing in the tree
 * says what an entry carries or what dispatching it starts (its fields are named by hidden strings
 * that are gone), so it carries nothing and dispatching it does nothing.
 */
class SyncTask {
    fun dispatchSync() {
    }
}
