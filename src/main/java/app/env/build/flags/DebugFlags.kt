package app.env.build.flags

import core.framework.kit.runtime.system.process.ProcessUtils

/**
 * Whether this process runs the app's own jobs: the app info's init (MediaSdk) observes the remote
 * config with the config check job only when it is on. Every process of the app runs that init; the
 * job belongs to the main one.
 */
object DebugFlags {
    @JvmStatic
    fun isEnabled(): Boolean = ProcessUtils.isMainProcess(ProcessUtils.getProcessName())
}
