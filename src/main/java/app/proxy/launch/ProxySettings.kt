package app.proxy.launch

/** The app proxy's settings. */
class ProxySettings private constructor() {

    /** True while the app proxy has not been started in this process ([ProxyStarter]). */
    fun isFirstRun(): Boolean = !ProxyStarter.getInstance().isStarted

    companion object {
        val instance: ProxySettings by lazy { ProxySettings() }
    }
}
