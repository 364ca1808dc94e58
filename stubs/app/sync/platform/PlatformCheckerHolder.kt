package app.sync.platform

/**
 * Stands in for the platform check (the device/host inspection that can force the sync switch off). No such
 * check runs here, so it reports no restriction.
 */
object PlatformCheckerHolder {
    fun isRestricted(): Boolean = false
}
